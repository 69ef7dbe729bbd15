/*
 * Reacts to a connectivity broadcast by deciding whether any network is available. If one is, it
 * posts NotifyNetStateChange(true) on the default EventBus; if not, it shows a custom toast built
 * by CommDialogUtils with a fixed message. No event is posted in the offline case. Below API 21 it
 * inspects the Wi-Fi and mobile NetworkInfo entries; from API 21 on it only counts the networks
 * the ConnectivityManager reports.
 */
package com.draralix.www.client.app.data.api.broadcast;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.event.NotifyNetStateChange;
import com.draralix.www.client.utils.dialog.CommDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络变化
 *
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {
        // The per-type getNetworkInfo queries are used only on this path, while the else branch
        // relies on getAllNetworks, which was added in API 21.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Devices without a mobile radio have no mobile entry.
            boolean mobConnected = mobNetworkInfo != null && mobNetworkInfo.isConnected();
            // All three connected cases post the same event; for example, Wi-Fi off with mobile
            // connected still counts as online, and only both being disconnected leads to the
            // toast.
            if (wifiNetworkInfo.isConnected() && mobConnected) {
                //WIFI、手机网络均已连接
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (wifiNetworkInfo.isConnected() && !mobConnected) {
                //WIFI已连接、手机网络未连接
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else if (!wifiNetworkInfo.isConnected() && mobConnected) {
                //WIFI未连接、手机网络已连接
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else {
                //WIFI、手机网络均未连接
                showDialog(context);
            }
        } else {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = connManager.getAllNetworks();
            // The array length alone decides, and no network's connection state is checked, so one
            // listed network is enough to post true; a null or empty array shows the toast.
            if (networks != null && networks.length != 0) {
                EventBus.getDefault().post(new NotifyNetStateChange(true));
            } else {
                showDialog(context);
            }
        }
    }


    private void showDialog(Context context) {

        // Once the view_toast_login layout is loaded, the listener sets the offline message on its
        // tv_info text view.
        CommDialogUtils.showCustomToast(context, R.layout.view_toast_login, new CommDialogUtils.ViewLoadListener() {
            @Override
            public void onViewLoad(View view) {
                TextView tv_info = view.findViewById(R.id.tv_info);
                tv_info.setText("网络似乎不畅...");
            }
        });
    }

}
