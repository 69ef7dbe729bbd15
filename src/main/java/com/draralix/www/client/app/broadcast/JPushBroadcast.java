package com.draralix.www.client.app.broadcast;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 接收推送消息广播Broadcast的子类
 */

public class JPushBroadcast extends JPushMessageReceiver {

}
