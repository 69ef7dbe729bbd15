package com.draralix.www.client.app.data.api.model.event;

/**
 * 加载更多
 */

public class NotifyLoadMore {

}
