/*
 * Activity host that picks its first fragment from an inherited tag and places fragments into the
 * fragment_container view, while its view, error and content hooks do nothing.
 */
package com.draralix.www.client.manager;

import android.os.Bundle;
import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BackFragmentActivity;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.fragment.InfoFragment;

public class RootActivityManager  extends BackFragmentActivity<Bundle> {

    @Override
    protected BaseFragment getFirstFragment() {
        // Only the exact tag "InfoFragment" yields a fragment; any other tag, or a null one,
        // returns null.
        if ("InfoFragment".equals(tag_fragment))
            return new InfoFragment();
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showContentView() {

    }
}
