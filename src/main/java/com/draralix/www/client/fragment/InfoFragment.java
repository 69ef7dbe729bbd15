/*
 * Shows a single text line: the string passed to newInstance, or the fallback "Fragment" when the
 * fragment has no arguments. initData only sets the page title, and refreshPageData does nothing.
 */
package com.draralix.www.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draralix.www.client.R;
import com.draralix.www.client.base.BaseFragment;
import com.draralix.www.client.databinding.FragmentInfoBinding;

public class InfoFragment extends BaseFragment<FragmentInfoBinding> {

    public static final String TAG = "InfoFragment";

    TextView tvShow;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initData() {
        setMainTitle("第二页Fragment");
    }

    /**
     * Stores the content under the "title" key, which is the key initView reads back.
     */
    public static InfoFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("title", content);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        showContentView();
        tvShow = rootView.findViewById(R.id.tv_show);
        // Arguments are null when the fragment is built with its no-argument constructor instead
        // of newInstance.
        if (getArguments() != null) {
            tvShow.setText(getArguments().getString("title"));
        } else {
            tvShow.setText("Fragment");
        }

    }

    @Override
    protected void refreshPageData() {

    }

}
