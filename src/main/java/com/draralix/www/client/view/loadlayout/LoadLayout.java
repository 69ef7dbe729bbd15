/*
 * Shows one of three states in one frame: the inflated loading view, the inflated failed view, or
 * every other child as content, switched by setVisibility in setLayoutState. A tap on the failed
 * view calls the retry listener if one is set.
 */
package com.draralix.www.client.view.loadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.draralix.www.client.R;

/**
 * 页面加载状态：1 加载中，2 内容，3 加载失败（点击重试）
 * The content is the view that the page puts into it, besides the loading and failed views.
 */
public class LoadLayout extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_FAILED = 3;

    private int state = STATE_CONTENT;
    private View loadingView;
    private View failedView;
    private OnLoadFailedListener loadFailedListener;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching, so they can be added after the XML content children.
        loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, this, false);
        failedView = LayoutInflater.from(context).inflate(R.layout.layout_load_failed, this, false);
        failedView.setOnClickListener(v -> {
            if (loadFailedListener != null) {
                loadFailedListener.onLoadFailed();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are in, so the two state views follow the content and draw
        // above it.
        addView(loadingView);
        addView(failedView);
        setLayoutState(state);
    }

    public void setLayoutState(int state) {
        this.state = state;
        // A layout built in code never gets onFinishInflate, so the first call adds the two views
        // here. The parent check keeps them from being added twice.
        if (loadingView.getParent() == null) {
            addView(loadingView);
            addView(failedView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A state other than the three constants hides every child.
            boolean shown = child == loadingView ? state == STATE_LOADING
                    : child == failedView ? state == STATE_FAILED : state == STATE_CONTENT;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public int getState() {
        return state;
    }

    public void setLoadFailedListener(OnLoadFailedListener listener) {
        this.loadFailedListener = listener;
    }

    public interface OnLoadFailedListener {
        void onLoadFailed();
    }
}
