/*
 * Hosts five tab pages in a ViewPager that a radio group drives: checking a radio button moves the
 * pager, and checkTab or EventBus events move it from code. createFragment builds pages only when
 * they are first needed and keeps them in mFragments. MainService is started when it is not
 * running, from initData and again on each resume. Location is also restarted on each resume, and
 * the service is stopped in onDestroy. EventBus subscribers update the cart and message badges,
 * and the back key must be pressed twice within one second to exit.
 */
package com.draralix.www.client.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.ServiceUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.event.LoginStateChange;
import com.draralix.www.client.app.data.api.model.event.NotifyCartNumChange;
import com.draralix.www.client.app.data.api.model.event.NotifyChangeHomeIndex;
import com.draralix.www.client.app.data.api.model.event.NotifyMsgNumChange;
import com.draralix.www.client.app.service.LocationService;
import com.draralix.www.client.app.service.MainService;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityMainBinding;
import com.draralix.www.client.fragment.cart.CartFragment;
import com.draralix.www.client.fragment.home.HomeFragment;
import com.draralix.www.client.fragment.me.MeFragment;
import com.draralix.www.client.fragment.message.MessageListFragment;
import com.draralix.www.client.fragment.video.HomeVideoFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Fragments already built, keyed by pager position 0 to 4, so createFragment returns the same
     * instance for a position on later calls.
     */
    private Map<Integer, Fragment> mFragments = new HashMap<>();

    /**
     * Time in ms of the last back press that showed the toast. It starts at 0, so the first press
     * always shows it.
     */
    private long lastBackTime;


    @Override
    protected void onResume() {
        super.onResume();
        checkMainServiceRunning();
        LocationService.getInstance().reStartLocation();
    }

    /**
     * Maps pager index 0 to 4 onto rb_01 to rb_05. Checking the button fires the rgGroup listener,
     * which moves the pager. Any other index does nothing.
     */
    public void checkTab(int index) {
        switch (index) {
            case 0:
                mBinding.rgGroup.check(R.id.rb_01);
                break;
            case 1:
                mBinding.rgGroup.check(R.id.rb_02);
                break;
            case 2:
                mBinding.rgGroup.check(R.id.rb_03);
                break;
            case 3:
                mBinding.rgGroup.check(R.id.rb_04);
                break;
            case 4:
                mBinding.rgGroup.check(R.id.rb_05);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshPageData() {

    }

    @Override
    protected void initData() {
        mBinding.viewPager.setAdapter(new MainAdapter(this.getSupportFragmentManager()));
        // With five pages, a limit of 5 keeps every page within range of any other, so switching
        // tabs keeps pages alive.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.rgGroup.check(R.id.rb_01);
        checkMainServiceRunning();
        // Tapping the video icon selects rb_03, which the group listener turns into page 2.
        mBinding.ivVideo.setOnClickListener(v -> {
            mBinding.rgGroup.check(R.id.rb_03);
        });

        // rb02 and rb04 pass their own check on to rgGroup, so the page change happens in the
        // group listener.
        mBinding.rb02.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.rgGroup.check(R.id.rb_02);
            }
        });
        mBinding.rb04.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.rgGroup.check(R.id.rb_04);
            }
        });

        // Each radio id selects its page with smooth scrolling off, so the switch is instant.
        mBinding.rgGroup.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rb_01:
                    mBinding.rb03.setChecked(false);
                    mBinding.viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_02:
                    mBinding.rb03.setChecked(false);
                    mBinding.viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_03:

                    mBinding.rb03.setChecked(false);
                    mBinding.viewPager.setCurrentItem(2, false);
                    break;
                case R.id.rb_04:
                    mBinding.viewPager.setCurrentItem(3, false);
                    break;
                case R.id.rb_05:
                    mBinding.rb03.setChecked(false);
                    mBinding.viewPager.setCurrentItem(4, false);
                    break;
                default:
                    break;
            }


        });

    }

    /**
     * Starts MainService only when ServiceUtils reports it stopped. Any exception from the check
     * or the start is printed and swallowed, so the caller carries on.
     */
    private void checkMainServiceRunning() {
        try {
            if (!ServiceUtils.isServiceRunning(MainService.class)) {
                startService(new Intent(this, MainService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * getItem hands off to createFragment. Returning POSITION_NONE makes the pager treat every
     * page as changed whenever notifyDataSetChanged is called. Titles are empty text.
     */
    private class MainAdapter extends FragmentStatePagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return createFragment(position);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }


    /**
     * Returns the cached fragment for a position, or builds it: 0 home, 1 message list, 2 video, 3
     * cart, 4 me. Any other position returns null and is not cached.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new HomeFragment();
            } else if (position == 1) {
                fragment = new MessageListFragment();
            } else if (position == 2) {
                fragment = new HomeVideoFragment();
            } else if (position == 3) {
                fragment = new CartFragment();
            } else if (position == 4) {
                fragment = new MeFragment();
            }
            if (fragment != null) {
                mFragments.put(position, fragment);
            }
        }
        return fragment;
    }


    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts, so holding back does not exit. Example: a press
        // at time T shows the toast. A press at T+800 ms is within 1000 ms and finishes the
        // activity. A press at T+1500 instead shows the toast again and resets lastBackTime.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackTime > 1000) {
                lastBackTime = currentTime;
                toastHelper.show("再按一次退出程序");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MainService when the activity is destroyed, matching the starts in initData and
        // onResume.
        stopService(new Intent(this, MainService.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartChange(NotifyCartNumChange message) {
        // A count of 0 hides the cart badge. Any other count, for example 3, is shown as the text
        // "3".
        if (message.getNum() != 0) {
            mBinding.tvNum.setText(message.getNum() + "");
            mBinding.tvNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMsgChange(NotifyMsgNumChange message) {
        if (message.getNum() != 0) {
            mBinding.tvMsgNum.setText(message.getNum() + "");
            mBinding.tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvMsgNum.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the cart badge only when the type is 2. Other types leave it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyCartChange(LoginStateChange change) {
        if (change.getType() == 2) {
            mBinding.tvNum.setVisibility(View.GONE);
        }
    }


    /**
     * Moves the pager directly, then checkTab checks the matching button, whose group listener
     * sets the same page again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyChange(NotifyChangeHomeIndex event) {
        mBinding.viewPager.setCurrentItem(event.getIndex(), false);
        checkTab(event.getIndex());
    }


}
