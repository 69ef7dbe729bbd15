/*
 * Wraps a subclass's data-binding layout in a shared shell that has a title bar and a LoadLayout,
 * and runs network Observables against that shell. onCreateView inflates the shell, wires the
 * title bar, inflates the layout from getContentViewId into main_container, and then calls
 * initView, initData and initEvent in that order. The LoadLayout starts in state 1. The network
 * helpers switch it to state 2 after any emitted result, and to state 3 on error unless they are
 * told not to. A reload from state 3 comes either from the layout's failure listener or from an
 * EventBus event reporting that the network is back. One progress dialog is created lazily,
 * reused, and dismissed when the view is destroyed.
 */
package com.draralix.www.client.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyNetStateChange;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.interfaces.OnTitleAreaCliclkListener;
import com.draralix.www.client.utils.RxUtils;
import com.draralix.www.client.utils.ViewUtils;
import com.draralix.www.client.view.CustomProgressDialog;
import com.draralix.www.client.view.loadlayout.LoadLayout;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * B is the binding type of the subclass layout, and mBinding holds it once onCreateView has run.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends TFragment {

    private View rootView;//填充的view
    private TextView tvMainTitle;//标题
    private TextView tvMainBack;//返回
    private ImageView ivMainRight;//右侧图片
    private TextView tvMainRight;// 其他   右侧文字
    /**
     * Makes onResume skip the first resume, which follows the initial view setup, so autoRefresh
     * fragments reload only on later resumes.
     */
    private boolean isFirstIn = true;
    private boolean isFirstLoad = true;
    private LoadLayout mLoadLayout;
    private LinearLayout llMainTitle;
    private CustomProgressDialog dialog;
    private OnTitleAreaCliclkListener onTitleAreaCliclkListener;
    /**
     * Cleared by removeLeftListener. When it is false, the back view stops closing anything but
     * still forwards its clicks to onTitleAreaCliclkListener.
     */
    private boolean leftBtnClickable = true;//是否可点击
    protected B mBinding;
    private View lineDivider;
    private View titleViewArea;
    //添加自己的view到Fragment时候的tag
    public String getFragmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime, across any view recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only when the event reports true and the layout is in state 3, the state showErrorView
     * sets. It moves back to state 1 before calling refreshPageData.
     */
    @Subscribe
    public void notifyNetState(NotifyNetStateChange nt) {
        // 网络恢复且当前处于加载失败状态时重新加载
        if (nt.isState() && (mLoadLayout.getState() == 3)) {
            mLoadLayout.setLayoutState(1);
            refreshPageData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh returns false in this class, so only subclasses that override it reload
        // here. For example, after leaving the screen and coming back, the first onResume only
        // clears isFirstIn and the second one calls refreshPageData.
        if (autoRefresh()) {
            if (isFirstIn) {
                isFirstIn = false;
            } else {
                refreshPageData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the shell root's layout params are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.layout_base_activity, null);
        titleViewArea = rootView.findViewById(R.id.ll_main_title);
        // Status-bar-height top padding is added only inside a ParentActivity whose isKitkat flag
        // is set and which asks for it through isNeedTitleViewPaddingTop.
        if (getActivity() instanceof ParentActivity) {
            ParentActivity pay = (ParentActivity) getActivity();
            if (ParentActivity.isKitkat && pay.isNeedTitleViewPaddingTop()) {
                titleViewArea.setPadding(0, ViewUtils.getStatusBarHeights(mActivity), 0, 0);
            }
        }
        // Returning true consumes every touch that reaches the shell root, so those touches are
        // not passed on to views behind it.
        rootView.setOnTouchListener((view, event) -> true);

        // The title views must be looked up first, because initView, initData and initEvent may
        // call the title setters, which dereference those fields without null checks.
        initHeadView(rootView);
        initContentView(rootView, container, savedInstanceState);
        initData();
        initEvent();
        return rootView;
    }

    public View getTitleViewArea() {
        return titleViewArea;
    }

    public TextView getTvMainRight() {
        return tvMainRight;
    }

    @Override
    public void onDestroyView() {
        stopDialog();
        super.onDestroyView();
    }

    private void initContentView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout ll = (FrameLayout) rootView.findViewById(R.id.main_container);
        mLoadLayout = (LoadLayout) rootView.findViewById(R.id.ll_base);
        // The page stays in state 1 until a subclass or a network helper calls showContentView or
        // showErrorView.
        mLoadLayout.setLayoutState(1);
        llMainTitle = (LinearLayout) rootView.findViewById(R.id.ll_main_title);
        lineDivider = rootView.findViewById(R.id.line_divider);
        // A layout id of 0 is rejected here. A null binding is also rejected, so the failure
        // happens here rather than later at getRoot.
        if (getContentViewId() == 0) {
            throw new RuntimeException("请设置布局文件");
        } else {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), getContentViewId(), null, false);
            if (mBinding == null) {
                throw new RuntimeException("布局文件需要支持DataBinding");
            }
            // createBinding runs before the binding root is attached and before initView, so an
            // override sees the binding before any other subclass hook runs.
            createBinding(mBinding);
            ll.addView(mBinding.getRoot(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        initView(mBinding.getRoot(), savedInstanceState);
        // Retry from the failure view: it shows state 1 again and then calls refreshPageData. That
        // is the same entry point used by the network-restored event and by autoRefresh.
        mLoadLayout.setLoadFailedListener(() -> {
            showProgressView();
            refreshPageData();
        });
    }
    /**
     * An empty hook, because mBinding already holds the binding. Overriding it only matters for
     * keeping the binding somewhere else, as BaseFragmentWithLazy does.
     */
    protected void createBinding(B getBinding){

    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected void initEvent() {
    }

    /**
     * Called on a retry from the failure view, on network restore while in state 3, and on later
     * resumes when autoRefresh is true. initData, by contrast, runs once per view creation.
     */
    protected abstract void refreshPageData();

    protected abstract void initData();

    /**
     * Returns null before onCreateView has set rootView. It searches the whole shell, title bar
     * included, not only the subclass layout.
     */
    protected View findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public void hidLineDivider() {
        if (lineDivider.getVisibility() == View.VISIBLE) {
            lineDivider.setVisibility(View.GONE);
        }
    }

    public View getHeadView() {
        return llMainTitle;
    }

    /**
     * 显示内容View
     */
    public void showContentView() {
        mLoadLayout.setLayoutState(2);
    }

    /**
     * 显示进度
     */
    public void showProgressView() {
        mLoadLayout.setLayoutState(1);
    }

    /**
     * 隐藏头部标题
     */
    public void hidTitleView() {
        if (llMainTitle != null) {
            llMainTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏title返回键
     */
    public void hidBackTv() {
        if (tvMainBack != null && tvMainBack.getVisibility() == View.VISIBLE) {
            tvMainBack.setVisibility(View.GONE);
        }
    }

    /**
     * 显示title返回键
     */
    public void showBackTv() {
        if (tvMainBack != null && tvMainBack.getVisibility() == View.GONE) {
            tvMainBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * State 3 is the state that notifyNetState checks before it reloads on network restore.
     */
    public void showErrorView() {
        mLoadLayout.setLayoutState(3);
    }

    public void removeLeftListener() {
        leftBtnClickable = false;
    }

    /**
     * All three title controls report to the same onTitleAreaCliclkListener, so the listener tells
     * them apart by the view passed in. Only the back view has a default action of its own.
     */
    private void initHeadView(View rootView) {
        if (rootView != null) {
            tvMainTitle = (TextView) rootView.findViewById(R.id.tv_title_info);
            tvMainBack = (TextView) rootView.findViewById(R.id.tv_back);
            ivMainRight = (ImageView) rootView.findViewById(R.id.iv_right);
            tvMainRight = (TextView) rootView.findViewById(R.id.tv_right);
            tvMainBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (leftBtnClickable) {
                        // Inside a BackFragmentActivity the back view pops this fragment through
                        // removeFragment; in any other activity it finishes the activity. The
                        // listener is still called afterwards, even when leftBtnClickable is
                        // false.
                        if (getActivity() instanceof BackFragmentActivity) {
                            ((BackFragmentActivity) getActivity()).removeFragment();
                        } else {
                            getActivity().finish();
                        }
                    }
                    if (null != onTitleAreaCliclkListener) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(view);
                    }
                }
            });
            ivMainRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onTitleAreaCliclkListener) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(view);
                    }
                }
            });
            tvMainRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onTitleAreaCliclkListener) {
                        onTitleAreaCliclkListener.onTitleAreaClickListener(view);
                    }
                }
            });
        }
    }

    /**
     * noErrLayout keeps the page out of state 3 on error. withDialog shows the progress dialog
     * before subscribing, and canCancel sets whether that dialog can be cancelled. toast shows the
     * server message for a failed ResultModel or ResultListModel.
     */
    private <T> void doNetWorkReal(Observable<T> observable, boolean noErrLayout, boolean withDialog, boolean canCancel, boolean toast, HttpListener<T> listener) {
        if (withDialog) {
            showDialog(canCancel);
        }
        observable.compose(bindToLifecycle()).compose(RxUtils.applySchedulers()).subscribe(
                o -> {
                    // A ResultModel or ResultListModel whose isSuccess is false goes to onFail,
                    // and every other item goes to onData. In both cases the dialog is then
                    // dismissed and the page switches to state 2, so a server-side failure never
                    // shows the error view.
                    if (o instanceof ResultModel) {
                        ResultModel result = (ResultModel) o;
                        if (!result.isSuccess()) {
                            if (null != listener) {
                                listener.onFail(o);
                            }
                            if (toast) {
                                toastHelper.show(result.getMsg());
                            }
                        } else {
                            if (null != listener) {
                                listener.onData(o);
                            }
                        }
                    } else if (o instanceof ResultListModel) {
                        ResultListModel result = (ResultListModel) o;
                        // A failed ResultListModel goes to onFail, not onData.
                        if (!result.isSuccess()) {
                            if (null != listener) {
                                listener.onFail(o);
                            }
                            if (toast) {
                                toastHelper.show(result.getMsg());
                            }
                        } else {
                            if (null != listener) {
                                listener.onData(o);
                            }
                        }
                    } else {
                        if (null != listener) {
                            listener.onData(o);
                        }
                    }
                    stopDialog();
                    showContentView();
                },
                e -> {
                    // Stream errors reach onError, not onFail. The fixed timeout toast is shown
                    // whatever the toast flag says. The dialog is dismissed, and the layout state
                    // is left as it is when noErrLayout is true.
                    if (null != listener) {
                        listener.onError(e);
                    }
                    if (!noErrLayout) {
                        showErrorView();
                    }
                    toastHelper.show("请求超时，请稍后再试");
                    stopDialog();
                });
    }

    /**
     * Every variant below passes the flags in the order noErrLayout, withDialog, canCancel, toast.
     * This one shows a cancellable dialog, the error view and failure toasts.
     */
    protected <T> void doNetWork(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, true, true, true, listener);
    }

    public <T> void doNetWorkNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, true, true, listener);
    }

    /**
     * Also passes noErrLayout=true, so an error leaves the layout state unchanged, as in
     * doNetWorkNoCancelNoToast.
     */
    protected <T> void doNetWorkNoCancel(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, false, true, listener);
    }

    protected <T> void doNetWorkNoDialog(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, false, true, true, listener);
    }

    protected <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, true, listener);
    }

    protected <T> void doNetWorkNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, true, true, false, listener);
    }

    protected <T> void doNetWorkNoErrViewNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, true, false, listener);
    }


    protected <T> void doNetWorkNoCancelNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, true, false, false, listener);
    }

    protected <T> void doNetWorkNoDialogNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, false, false, true, false, listener);
    }

    protected <T> void doNetWorkNoDialogNoErrViewNoToast(Observable<T> observable, HttpListener<T> listener) {
        doNetWorkReal(observable, true, false, true, false, listener);
    }

    /**
     * 显示dialog，可设置是否可以取消
     */
    public void showDialog(String message, boolean canCancel) {
        // Each call updates the message only when it is non-empty, so an empty or null message
        // keeps the previous text. Each call also resets cancelability before show.
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(mActivity);
        }
        if (message != null && !message.equals("")) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(canCancel);
        dialog.show();
    }

    /**
     * 显示dialog，默认可以取消
     */
    public void showDialog(String message) {
        showDialog(message, true);
    }

    /**
     * 显示默认文字的dialog，可设置是否可以取消
     */
    public void showDialog(boolean canCancel) {

        if (dialog == null || !dialog.isShowing()) {
            showDialog("加载中...", canCancel);
        } else {
            showDialog("加载中...", canCancel);
        }
    }

    /**
     * 显示dialog，默认可以取消
     */
    public void showDialog() {
        showDialog("加载中...", true);
    }


    /**
     * 关闭dialog
     */
    public void stopDialog() {
        // Does nothing when no dialog was created or it is already hidden. onDestroyView calls it
        // so the dialog is closed along with the view.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * return基类中的title中的mTitle
     *
     * @return
     */
    public TextView getMainTitle() {
        return tvMainTitle;
    }

    /**
     * return基类中的title中的返回键
     *
     * @return
     */
    public TextView getLeftBackView() {
        return tvMainBack;
    }

    /**
     * return基类中的title中的右侧文字
     *
     * @return
     */
    public TextView getRightTv() {
        return tvMainRight;
    }

    public ImageView getRightIv() {
        return ivMainRight;
    }

    /**
     * 设置标题区域点击监听器
     *
     * @param onTitleAreaCliclkListener
     */
    public void setOnTitleAreaCliclkListener(OnTitleAreaCliclkListener onTitleAreaCliclkListener) {
        this.onTitleAreaCliclkListener = onTitleAreaCliclkListener;
    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    protected void setMainTitle(String title) {
        // Null or empty titles are ignored, so the current title text cannot be cleared through
        // this method.
        if (!TextUtils.isEmpty(title)) {
            tvMainTitle.setText(title);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param colorStr
     */
    protected void setMainTitleColor(String colorStr) {
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and some color names, and
        // throws IllegalArgumentException for any other non-empty string.
        if (!TextUtils.isEmpty(colorStr)) {
            setMainTitleColor(Color.parseColor(colorStr));
        }
    }

    /**
     * 设置标题颜色
     */
    protected void setMainTitleColor(int color) {
        tvMainTitle.setTextColor(color);
    }

    /**
     * 设置主标题右侧字体颜色
     */
    protected void setMainTitleRightColor(int color) {
        tvMainRight.setTextColor(color);
    }

    /**
     * 设置主标题右侧字体颜色
     */
    protected void setMainTitleRightColor(String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            setMainTitleRightColor(Color.parseColor(colorStr));
        }
    }

    /**
     * 设置主标题右侧字体大小
     */
    protected void setMainTitleRightSize(int size) {
        // TextView.setTextSize with a single argument treats the size as sp.
        tvMainRight.setTextSize(size);
    }

    /**
     * 设置右侧内容（范围：Textview）
     *
     * @param rightContent
     */
    protected void setMainTitleRightContent(String rightContent) {
        // The right text is made visible only when there is text to show. An empty string leaves
        // both its visibility and its text unchanged.
        if (!TextUtils.isEmpty(rightContent)) {
            if (tvMainRight.getVisibility() == View.GONE) {
                tvMainRight.setVisibility(View.VISIBLE);
            }
            tvMainRight.setText(rightContent);
        }
    }

    /**
     * 设置右侧图标（范围：ImageView）
     *
     * @param rightIvRes
     */
    protected void setMainRightIvRes(int rightIvRes) {
        // Unlike the text variant, any id makes the icon visible, including 0, which clears the
        // image but keeps the view shown.
        if (ivMainRight.getVisibility() == View.GONE) {
            ivMainRight.setVisibility(View.VISIBLE);
        }
        ivMainRight.setImageResource(rightIvRes);
    }

    /**
     * Subclasses return true to reload through refreshPageData on every resume after the first.
     */
    public boolean autoRefresh() {
        return false;
    }
}
