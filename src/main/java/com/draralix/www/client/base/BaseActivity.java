/*
 * Builds each screen in onCreate: it inflates the shared shell, wires the title bar and starts the
 * LoadLayout in state 1. It then places the subclass's binding root in main_container and calls
 * initView, initData and initEvent in that order. Subclasses switch the LoadLayout with
 * showProgressView, showContentView and showErrorView (states 1, 2 and 3), and a retry from the
 * failed layout returns to state 1 and calls refreshPageData. Clicks on back, the right icon and
 * the right text all reach one optional OnTitleAreaCliclkListener.
 */
package com.draralix.www.client.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.interfaces.OnTitleAreaCliclkListener;
import com.draralix.www.client.ui.MainActivity;
import com.draralix.www.client.utils.ViewUtils;
import com.draralix.www.client.view.loadlayout.LoadLayout;

/**
 * Base activity that puts the subclass's data-binding layout inside the shared title bar and
 * LoadLayout (layout_base_activity, as BaseFragment does); B is the binding type.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends ParentActivity {

    /**
     * Set in onCreate and null before then.
     */
    public B mBinding;
    private LinearLayout llMainTitle;
    private TextView tvMainTitle;
    private TextView tvMainBack;
    private ImageView ivMainRight;
    private TextView tvMainRight;
    private TextView tvMainRightHint;
    private View lineDivider;
    private LoadLayout mLoadLayout;
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_base_activity, null);
        initHeadView(rootView);
        // When isKitkat holds and the subclass asks for it, the title bar's top padding becomes
        // the status bar height, which pushes its content below the status bar.
        if (ParentActivity.isKitkat && isNeedTitleViewPaddingTop()) {
            llMainTitle.setPadding(0, ViewUtils.getStatusBarHeights(this), 0, 0);
        }
        mLoadLayout = rootView.findViewById(R.id.ll_base);
        // State 1 is the same state showProgressView sets, so every page starts in its progress
        // view until the subclass switches state.
        mLoadLayout.setLayoutState(1);
        mLoadLayout.setLoadFailedListener(() -> {
            // Returns to state 1 before reloading, so progress shows while refreshPageData runs.
            mLoadLayout.setLayoutState(1);
            refreshPageData();
        });
        // Inflating with no parent and without attaching means the binding root is added to
        // main_container by hand below, filling it on both axes.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getContentViewId(), null, false);
        // DataBindingUtil gives null for a layout that is not a data-binding layout, and this
        // reports that at once.
        if (mBinding == null) {
            throw new RuntimeException("布局文件需要支持DataBinding");
        }
        FrameLayout container = rootView.findViewById(R.id.main_container);
        container.addView(mBinding.getRoot(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // setContentView comes before initView so that the subclass finds its views already
        // attached.
        setContentView(rootView);
        // initView gets the binding's root, not the whole shell.
        initView(mBinding.getRoot());
        initData();
        initEvent();
    }

    private void initHeadView(View rootView) {
        llMainTitle = rootView.findViewById(R.id.ll_main_title);
        tvMainTitle = rootView.findViewById(R.id.tv_title_info);
        tvMainBack = rootView.findViewById(R.id.tv_back);
        ivMainRight = rootView.findViewById(R.id.iv_right);
        tvMainRight = rootView.findViewById(R.id.tv_right);
        tvMainRightHint = rootView.findViewById(R.id.tv_right_hint);
        lineDivider = rootView.findViewById(R.id.line_divider);
        // Back calls finish first and still tells the listener, which therefore sees the click
        // after finish was requested.
        tvMainBack.setOnClickListener(view -> {
            finish();
            notifyTitleArea(view);
        });
        // The right icon and right text have no behaviour of their own; they only forward the
        // click to the listener.
        ivMainRight.setOnClickListener(this::notifyTitleArea);
        tvMainRight.setOnClickListener(this::notifyTitleArea);
    }

    private void notifyTitleArea(View view) {
        // With no listener set, clicks other than back do nothing.
        if (onTitleAreaCliclkListener != null) {
            onTitleAreaCliclkListener.onTitleAreaClickListener(view);
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    /**
     * Called on retry from the failed layout.
     */
    protected abstract void refreshPageData();

    protected void initEvent() {
    }

    @Override
    public void showContentView() {
        mLoadLayout.setLayoutState(2);
    }

    @Override
    public void showErrorView() {
        mLoadLayout.setLayoutState(3);
    }

    public void showProgressView() {
        mLoadLayout.setLayoutState(1);
    }

    public void hidTitleView() {
        llMainTitle.setVisibility(View.GONE);
    }

    public void hidLineDivider() {
        lineDivider.setVisibility(View.GONE);
    }

    /**
     * Returns the same view as getLlMainTitle.
     */
    public View getHeadView() {
        return llMainTitle;
    }

    public LinearLayout getLlMainTitle() {
        return llMainTitle;
    }

    /**
     * 标题栏背景色
     */
    public void setMainBgColor(int color) {
        llMainTitle.setBackgroundColor(color);
    }

    public String getMainTitle() {
        return tvMainTitle.getText().toString();
    }

    /**
     * A null or empty title is ignored, so the previous text stays.
     */
    public void setMainTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvMainTitle.setText(title);
        }
    }

    public String getMainTitleRightContent() {
        return tvMainRight.getText().toString();
    }

    /**
     * 右侧文字，设置后显示
     */
    public void setMainTitleRightContent(String rightContent) {
        // Empty text leaves both the view and its old text unchanged, so this method cannot hide
        // the right text again.
        if (!TextUtils.isEmpty(rightContent)) {
            tvMainRight.setVisibility(View.VISIBLE);
            tvMainRight.setText(rightContent);
        }
    }

    public String getMainTitleRightHintContent() {
        return tvMainRightHint.getText().toString();
    }

    /**
     * 右侧第二个文字按钮（如"举报"），设置后显示；点击由调用方通过 getRightHintTv 监听
     */
    public void setMainTitleRightHintContent(String hintContent) {
        if (!TextUtils.isEmpty(hintContent)) {
            tvMainRightHint.setVisibility(View.VISIBLE);
            tvMainRightHint.setText(hintContent);
        }
    }

    public TextView getRightHintTv() {
        return tvMainRightHint;
    }

    /**
     * Holds one listener at a time: a later call replaces it, and null turns forwarding off.
     */
    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }

    /**
     * 主页面是否已在任务栈中
     */
    public boolean isContainsMainFragmentActivity() {
        return ActivityUtils.isActivityExistsInStack(MainActivity.class);
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        KeyboardUtils.hideSoftInput(this);
    }
}
