/*
 * Callbacks a paged view fires when setup completes, a page is released, or a page is selected.
 */
package com.draralix.www.client.utils.video;

public interface OnViewPagerListener {

    //初始化完成
    public void onInitComplete();

    //释放监听
    public void onPageRelease(boolean isNext, int position);

    //选择监听
    public void onPageSelected(int position, boolean isBottom);
}
