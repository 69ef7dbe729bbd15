/*
 * Base activity that locks portrait orientation, injects its dependencies from the application
 * component, sets up a transparent status bar and registers with EventBus. onCreate injects before
 * the view and EventBus setup, so subclasses can use injected fields in initView. Every doNetWork
 * variant funnels into doNetWorkReal, which can show a shared loading dialog, binds the Observable
 * to the lifecycle and routes each result to an HttpListener as onData, onFail or onError. The
 * static mActivity holds whichever instance is resumed. The "isNeedPageClose" Intent extra read in
 * onCreate decides how a NotifyPageClose event is handled.
 */
package com.draralix.www.client.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageClose;
import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.di.ApplicationComponent;
import com.draralix.www.client.di.HasComponent;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.di.Injectable;
import com.draralix.www.client.manager.RootActivityManager;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.login.CodeLoginActivity;
import com.draralix.www.client.utils.RxUtils;
import com.draralix.www.client.utils.ToastHelper;
import com.draralix.www.client.view.CustomProgressDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class ParentActivity extends RxAppCompatActivity implements HasComponent<ApplicationComponent>, Injectable {

    /**
     * Set in onResume and cleared in onPause, so it is null between a pause and the next resume.
     */
    public static ParentActivity mActivity;
    /**
     * Set to true once any instance is created on API 19 or higher, and never reset to false.
     */
    public static boolean isKitkat = false;
    @Inject public ToastHelper toastHelper;
    @Inject public ApiService apiService;
    private CustomProgressDialog dialog;
    /**
     * The injector fills this from the same provider as apiService.
     */
    @Inject ApiService userService;

    /**
     * Read from the launch Intent; when true, a matching NotifyPageClose event finishes the
     * activity whatever isNeedPageClose() returns.
     */
    private boolean isNeedPageClose;

    /**
     * Returns true when logged in; otherwise opens CodeLoginActivity and returns false, so callers
     * should run the guarded action only on true.
     */
    public boolean doItAfterlogin(){
        if (!UserManager.isLogin()){
            startActivity(new Intent(this,CodeLoginActivity.class));
            return false;
        }
        return true;
    }
    /**
     * setSystemUiVisibility replaces all earlier flags; dark adds the light-status-bar flag (dark
     * icons), otherwise layout-stable is used, and both keep layout-fullscreen so content extends
     * under the status bar.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Injection runs before initView and EventBus registration, so toastHelper and apiService
        // are already set for them.
        injectMembers();
        if (needStatusBarInit()) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                isKitkat = true;
            }
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            setAndroidNativeLightStatusBar(this, initStatusBarTextDark());
        }else {
            if (Build.VERSION.SDK_INT >= 19) {
                isKitkat = true;
            }
        }

        // BaseActivity instances skip this call; any other subclass gets initView with no root
        // view.
        if(!(this instanceof BaseActivity)) {
            initView(null);
        }

        // Must match the unregister in onDestroy: both read isNeedEventBus(), so an override has
        // to return the same value for the activity's whole life.
        if (isNeedEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (getIntent()!=null){
            isNeedPageClose=getIntent().getBooleanExtra("isNeedPageClose", false);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs last, so on API 23 and above its flags replace those set above, including the icon
        // colour chosen by initStatusBarTextDark.
        initStatusBar();
    }

    /**
     * Only acts on API 23 and above: layout-fullscreen with dark status bar icons, system bar
     * backgrounds drawn by the window, and a transparent status bar. The translucent flag is added
     * and then cleared, so it is not left set.
     */
    private void initStatusBar() {

        Window window = getWindow();
        // 兼容Android 6.0以上
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected abstract void initView(View view);

    @Override protected void onResume() {
        super.onResume();
        mActivity = this;
    }

    @Override protected void onPause() {
        super.onPause();
        mActivity = null;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (isNeedEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Overridable hooks that all default to true; this one is passed to
     * setAndroidNativeLightStatusBar in onCreate.
     */
    public boolean initStatusBarTextDark(){
        return true;
    }

    public boolean isNeedEventBus() {
        return true;
    }
    public boolean isNeedTitleViewPaddingTop(){
        return true;
    }
    /**
     * When false, onCreate skips hiding the action bar and the translucent setup, but
     * initStatusBar still runs.
     */
    public boolean needStatusBarInit(){
        return true;
    }
    /**
     * Shared body of every doNetWork variant. noErrView suppresses showErrorView on error,
     * showDialog shows the loading dialog with outCancel as its cancelable flag, and showMsg
     * controls the toast for a failed result. Example: doNetWorkNoDialog passes false, false,
     * true, true, so there is no dialog, the error view is shown on error and failure messages are
     * toasted.
     */
    private <T> void doNetWorkReal(Observable<T> observable,
            boolean noErrView,
            boolean showDialog,
            boolean outCancel, boolean showMsg, final HttpListener<T> callback) {
        if (showDialog){
            showDialog(outCancel);
        }
        // bindToLifecycle disposes the subscription at the matching lifecycle event, so no
        // callback runs after it.
        observable.compose(bindToLifecycle())
                .compose(RxUtils.applySchedulers())
                .subscribe(data->{
                    // ResultModel and ResultListModel are checked with isSuccess(); a false result
                    // goes to onFail plus an optional getMsg() toast, and any other type goes
                    // straight to onData.
                    if (data instanceof ResultModel) {
                        ResultModel result = (ResultModel) data;
                        if (!result.isSuccess()) {
                            if (callback!=null){
                                callback.onFail(data);
                            }
                            if(showMsg){
                                toastHelper.show(result.getMsg());
                            }
                        } else {
                            if (callback!=null){
                                callback.onData(data);
                            }
                        }
                    } else if (data instanceof ResultListModel) {
                        // A failed list result goes to onFail too.
                        ResultListModel result = (ResultListModel) data;
                        if (!result.isSuccess()) {
                            if (callback!=null){
                                callback.onFail(data);
                            }
                            if(showMsg){
                                toastHelper.show(result.getMsg());
                            }
                        } else {
                            if (callback!=null){
                                callback.onData(data);
                            }
                        }
                    } else {
                        if (callback!=null){
                            callback.onData(data);
                        }
                    }
                    // Runs after every item, even a failed result, so a failure still dismisses
                    // the dialog and shows the content view.
                    stopDialog();
                    showContentView();
                },e->{
                    if (callback!=null){
                        callback.onError(e);
                    }
                    if(!noErrView){
                        showErrorView();
                    }
                    toastHelper.show("请求超时，请稍后再试");
                    stopDialog();
                }, this::stopDialog);
    }
    /**
     * The variants below fix doNetWorkReal's flags by name: NoErrView sets noErrView, NoDialog
     * turns the dialog off, NoCancel makes it non-cancelable and NoToast turns failure toasts off;
     * this one leaves everything on.
     */
    public <T> void doNetWork(Observable<T> observable,  final HttpListener<T> callback) {
        doNetWorkReal(observable,false,true,true, true, callback);
    }
    public <T> void doNetWorkNoErrView(Observable<T> observable,  final HttpListener<T> callback) {
        doNetWorkReal(observable,true,true,true, true, callback);
    }
    /**
     * Besides a non-cancelable dialog this also sets noErrView, so errors show no error view.
     */
    protected <T> void doNetWorkNoCancel(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,true,true,false, true, callback);
    }
    public <T> void doNetWorkNoDialog(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,false,false,true, true, callback);
    }
    public <T> void doNetWorkNoDialogNoErrView(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,true,false,true, true, callback);
    }
    protected <T> void doNetWorkNoToast(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,false,true,true, false, callback);
    }
    public <T> void doNetWorkNoErrViewNoToast(Observable<T> observable,  final HttpListener<T> callback) {
        doNetWorkReal(observable,true,true,true, false, callback);
    }
    /**
     * Like doNetWorkNoCancel, this also sets noErrView.
     */
    protected <T> void doNetWorkNoCancelNoToast(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,true,true,false, false, callback);
    }
    protected <T> void doNetWorkNoDialogNoToast(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,false,false,true, false, callback);
    }
    protected <T> void doNetWorkNoDialogNoErrViewNoToast(Observable<T> observable, final HttpListener<T> callback) {
        doNetWorkReal(observable,true,false,true, false, callback);
    }

    @Override public ApplicationComponent getComponent() {
        return BaseApplication.from(this).getComponent();
    }
    public void injectMembers() {
        getComponent().inject(this);
    }
    /**
     * The dialog is created on first use and then reused; a null or empty msg keeps whatever text
     * the dialog already has.
     */
    public void showDialog(String msg, boolean cancelAble) {
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(this);
        }
        if (msg != null && !msg.equals("")) {
            dialog.setMessage(msg);
        }
        dialog.setCancelable(cancelAble);
        dialog.show();
    }
    /**
     * Both branches pass the same arguments, so the loading text is shown with the given
     * cancelable flag.
     */
    public void showDialog(boolean cancelAble) {
        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", cancelAble);
        } else {
            showDialog("加载中...", cancelAble);
        }
    }

    /**
     * Same as showDialog(true).
     */
    public void showDialog() {

        if (dialog != null && !dialog.isShowing()) {
            showDialog("加载中...", true);
        } else {
            showDialog("加载中...", true);
        }
    }

    /**
     * If the dialog is already visible only its text changes; otherwise it is shown cancelable.
     */
    public void showDialog(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(msg);
        } else {
            showDialog(msg, true);
        }
    }

    /**
     * Does nothing when no dialog exists or it is hidden.
     */
    public void stopDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * doNetWorkReal calls showErrorView on an error unless suppressed, and showContentView after
     * each result.
     */
    public abstract void showErrorView();
    public abstract void showContentView();
    /**
     * Opens RootActivityManager with the tag in "tag_fragment" and the flag under
     * "isNeedPageClose", the same key onCreate reads.
     */
    public void toFragment(String fragmentTag,boolean isNeedPageClose){
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose",isNeedPageClose);
        intent.putExtra("tag_fragment", fragmentTag);
        startActivity(intent);
    }
    public void toFragment(String fragmentTag){
        Intent intent = new Intent(this, RootActivityManager.class);
        intent.putExtra("isNeedPageClose",false);
        intent.putExtra("tag_fragment", fragmentTag);
        startActivity(intent);
    }
    /**
     * In a BackFragmentActivity with isTargetFragmentOrNot true the fragment is added in place;
     * otherwise only a BaseFragment is opened, by its tag, and any other Fragment is ignored.
     */
    public void toFragment(Fragment fragment, boolean isTargetFragmentOrNot) {
        if (this instanceof BackFragmentActivity && isTargetFragmentOrNot) {
            ((BackFragmentActivity) this).addFragment(fragment, true, true);
        } else {
            if (fragment instanceof BaseFragment){
                toFragment(((BaseFragment) fragment).getFragmentTag());
            }
        }
    }
    public void toFragment(Fragment fragment) {
        toFragment(fragment,true);
    }
    /**
     * Matches the event's page class against this class's simple name, so every registered
     * instance of the same class acts on it; isNeedPageClose() is asked only when the Intent flag
     * is false.
     */
    @Subscribe
    public void notifyPageClose(NotifyPageClose event) {
        if (event != null && event.getPageClass().equals(this.getClass().getSimpleName())) {
            if (isNeedPageClose){
                finish();
            }else{
                if (isNeedPageClose()){
                    finish();
                }
            }
        }
    }

    /**
     * Subclasses return true to close on a matching event even when the launch Intent did not ask
     * for it.
     */
    protected boolean isNeedPageClose() {
        return false;
    }

    public void startActivity(Class<?> cls){
        startActivity(new Intent(this,cls));
    }
    public void startActivity(Class<?> cls,Bundle bundle){
        Intent intent=new Intent(this,cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Returns the TextView's current text as a String.
     */
    public String getText(TextView editText) {
        return editText.getText().toString();
    }
}
