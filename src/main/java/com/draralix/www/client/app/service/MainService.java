/*
 * Started service that polls the session list every ten seconds while a user is logged in, and
 * turns each successful reply into two EventBus posts. A single Disposable owns the whole poll: it
 * is created on the first start, kept across later starts, and disposed in onDestroy. Binding is
 * not supported.
 */
package com.draralix.www.client.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.draralix.www.client.app.data.api.HttpManager;
import com.draralix.www.client.app.data.api.model.event.NotifyMsgNumChange;
import com.draralix.www.client.app.data.api.model.event.NotifyNewsEvent;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.SessionListModel;
import com.draralix.www.client.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 后台轮询客服会话：未读总数发给主页消息角标（NotifyMsgNumChange），会话列表发给消息页（NotifyNewsEvent）
 */
public class MainService extends Service {

    /**
     * Seconds between polls; the first poll fires at once because the interval starts at 0.
     */
    private static final int POLL_SECONDS = 10;
    private Disposable poll;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on every startService call, and this null check keeps only one poll
        // running.
        if (poll == null) {
            // Ticks while logged out are dropped, and the role string follows
            // UserManager.isManager. Only page 1 with up to 100 sessions is fetched, so sessions
            // beyond that are not counted. A failing request becomes empty, so the interval keeps
            // running.
            poll = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                    .filter(tick -> UserManager.isLogin())
                    .flatMap(tick -> HttpManager.getInstance().getDataApi()
                            .getSessionList(UserManager.isManager ? "admin" : "user", 1, 100)
                            .onErrorResumeNext(Observable.empty()))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(result -> {
                        // A failed reply or null data posts nothing and leaves the badge at its
                        // last value; a null list posts 0.
                        if (result.isSuccess() && result.getData() != null) {
                            int unread = 0;
                            if (result.getData().getList() != null) {
                                for (SessionListModel.ListBean session : result.getData().getList()) {
                                    unread += session.getUnreadNum();
                                }
                            }
                            EventBus.getDefault().post(new NotifyMsgNumChange(unread));
                            EventBus.getDefault().post(new NotifyNewsEvent(result.getData()));
                        }
                    }, Throwable::printStackTrace);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // the poll again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (poll != null) {
            poll.dispose();
            poll = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
