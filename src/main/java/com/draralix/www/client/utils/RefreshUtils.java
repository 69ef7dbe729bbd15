/*
 * Applies the app's common color to a pull-to-refresh layout's progress spinner, doing nothing
 * when the layout is null.
 */
package com.draralix.www.client.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.draralix.www.client.R;

/**
 * 设置下拉刷新样式
 */
public class RefreshUtils {

    public static void setRefreshStyle(SwipeRefreshLayout refreshLayout) {
        if(refreshLayout!=null){
            refreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.common_color));
        }
    }
}
