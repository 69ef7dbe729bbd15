/*
 * Pull-to-refresh layout that declines to intercept mostly horizontal drags, so child views can
 * still move sideways.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SelfSwipeRefresh extends SwipeRefreshLayout {

    public SelfSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfSwipeRefresh(Context context) {
        super(context);
    }
    float lastx =0;
    float lasty = 0;
    boolean ismovepic=false;
    /**
     * Each gesture starts by saving the down point, and later events measure distance from it. A
     * mostly horizontal move is never intercepted. Once such a move reaches 100 px, ismovepic
     * blocks interception for the rest of the gesture; for example, dx 120 and later dy 300 is
     * still not taken.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastx = ev.getX();
            lasty = ev.getY();
            ismovepic = false;
            return super.onInterceptTouchEvent(ev);
        }else{
            final int action = MotionEventCompat.getActionMasked(ev);
            int movex =  (int) Math.abs(ev.getX() - lastx);
            int movey =  (int) Math.abs(ev.getY() - lasty);
            if(movex > movey){//视野移动
                if(movex>=100){
                    ismovepic=true;
                }
                return false;
            }else {//下拉刷新
                if(ismovepic){
                    return false;
                }
                return super.onInterceptTouchEvent(ev);
            }
        }
    }
}
