/*
 * Base fragment that keeps its host as a ParentActivity and reaches the application component
 * through it to inject toastHelper and apiService. onAttach stores the host before onCreate calls
 * injectMembers, which matters because getComponent reads mActivity. A host that is not a
 * ParentActivity fails the cast in onAttach with ClassCastException.
 */
package com.draralix.www.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.draralix.www.client.app.data.api.service.ApiService;
import com.draralix.www.client.di.ApplicationComponent;
import com.draralix.www.client.di.HasComponent;
import com.draralix.www.client.di.Injectable;
import com.draralix.www.client.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

public abstract class TFragment extends RxFragment implements HasComponent<ApplicationComponent>,Injectable {

    /**
     * Set in onAttach and not cleared here on detach.
     */
    public ParentActivity mActivity;
    @Inject public ToastHelper toastHelper;
    @Inject public ApiService apiService;

    public ApplicationComponent getComponent() {
        return BaseApplication.from(mActivity).getComponent();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (ParentActivity) activity;
    }

    protected ParentActivity getHoldingActivity() {
        return mActivity;
    }

    public void injectMembers() {
        getComponent().inject(this);
    }
}
