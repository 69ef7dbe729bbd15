/*
 * Lists the current user's chat sessions with pull-to-refresh and opens the chat screen for a
 * tapped row. Every update goes through showList, which refills the one list the adapter was built
 * on. It is fed by getData's network fetch (first load, page refresh, swipe and login change) and
 * by NotifyNewsEvent posts handled on the main thread. With no stored token, getData skips the
 * request and empties the list.
 */
package com.draralix.www.client.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.app.data.api.model.event.NotifyNewsEvent;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.FragmentMessageListBinding;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.SessionListModel;
import com.draralix.www.client.ui.message.IMMessageActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：客服会话列表，点击进入聊天。MainService 轮询到的新列表也会刷新这里。
 */
public class MessageListFragment extends BaseFragment<FragmentMessageListBinding> {

    private LayoutRecyclerviewWithRefreshBinding listBinding;
    /**
     * The adapter keeps this exact list, so it is only cleared and refilled, never reassigned.
     */
    private final List<SessionListModel.ListBean> list = new ArrayList<>();
    private SessionAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        showContentView();
        hidBackTv();
        setMainTitle("消息");
        // Passing true attaches the list layout under the binding root; this must run before
        // anything touches listBinding.
        listBinding = LayoutRecyclerviewWithRefreshBinding.inflate(LayoutInflater.from(mActivity), (ViewGroup) mBinding.getRoot(), true);
        adapter = new SessionAdapter(list);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        listBinding.recyclerView.setAdapter(adapter);
        // Once the list is empty, the adapter shows the empty_view layout in place of rows.
        adapter.setEmptyView(R.layout.empty_view, listBinding.recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> {
            SessionListModel.ListBean session = list.get(position);
            // 用户与店铺聊天，管理员与用户聊天
            String aimId = UserManager.isManager ? session.getUserId() : session.getShopId();
            IMMessageActivity.Companion.startChat(mActivity, aimId, session.getCsSessionId(), session.getName(), false);
        });
        // A swipe reruns the same fetch; showList or onError then stops the spinner.
        listBinding.swipeRefresh.setOnRefreshListener(this::getData);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void refreshPageData() {
        getData();
    }

    @Override
    public boolean autoRefresh() {
        return true;
    }

    private void getData() {
        // Without a token no request is made; the list is emptied so the spinner stops and the
        // empty view shows.
        if (!UserManager.isLogin()) {
            showList(new ArrayList<>());
            return;
        }
        // The role string follows UserManager.isManager: "admin" for managers, "user" otherwise.
        doNetWorkNoDialogNoErrView(apiService.getSessionList(UserManager.isManager ? "admin" : "user", 1, 100),
                new HttpListener<ResultModel<SessionListModel>>() {
                    @Override
                    public void onData(ResultModel<SessionListModel> result) {
                        showList(result.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the spinner stops; the rows already shown stay as they
                        // were.
                        listBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private void showList(List<SessionListModel.ListBean> sessions) {
        // Replaces rather than appends: 3 new sessions over 5 old ones leave just the 3, and a
        // null input leaves the list empty.
        list.clear();
        if (sessions != null) {
            list.addAll(sessions);
        }
        adapter.notifyDataSetChanged();
        listBinding.swipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNews(NotifyNewsEvent event) {
        // A post without a response is ignored and keeps the current rows.
        if (event.getResp() != null) {
            showList(event.getResp().getList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(LoginStateChange event) {
        getData();
    }

    class SessionAdapter extends BaseQuickAdapter<SessionListModel.ListBean, BaseViewHolder> {
        SessionAdapter(List<SessionListModel.ListBean> data) {
            super(R.layout.item_session, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SessionListModel.ListBean item) {
            // The unread badge shows the count only when it is above zero, e.g. 2 shows "2" and 0
            // hides the badge.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_content, item.getContent())
                    .setText(R.id.tv_time, item.getUpdateTime())
                    .setText(R.id.tv_num, String.valueOf(item.getUnreadNum()))
                    .setGone(R.id.tv_num, item.getUnreadNum() > 0);
            Glide.with(mContext).load(item.getAvatar()).into((android.widget.ImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
