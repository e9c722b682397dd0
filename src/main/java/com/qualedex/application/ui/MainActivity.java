/*
 * Hosts the two main tabs, home and user center, in a ViewPager that the bottom navigation bar
 * drives instead of swipes. Picking the user tab without a login opens the login screen and keeps
 * the current tab. Page changes flow back into the bar through onPageSelected, which also records
 * mCurrentPage. At startup the activity checks for an update and starts NotifyService, and back
 * must be pressed twice within three seconds to finish.
 */
package com.qualedex.application.ui;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.R;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.service.NotifyService;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.upgrade.UpgradeManager;
import com.qualedex.application.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.contentViewPager)
    HackyViewPager contentViewPager;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    private HomeFragment homeFragment;
    private UserCenterFragment userFragment;
    /**
     * The order matters: index 0 is home and index 1 is the user center, matching setCurrentItem
     * and onPageSelected.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>(2);

    /**
     * Zero means back has not been pressed yet.
     */
    private long mLastPressBackTime;
    private int mCurrentPage = 0;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.main_activity;
    }

    @Override
    protected boolean showHasActionBar() {
        return false;
    }

    @Override
    protected void initData() {
        ProductDbHelper.getImpl().deleteBeforeItem();
    }

    @Override
    protected void initLoad() {
        // 初始化Fragment
        homeFragment = new HomeFragment();
        userFragment = new UserCenterFragment();
        mFragmentList.add(homeFragment);
        mFragmentList.add(userFragment);

        // 设置显示内容
        contentViewPager.setLocked(true);//禁止滑动
        // A limit of 2 keeps both pages alive while the other one is shown.
        contentViewPager.setOffscreenPageLimit(2);
        contentViewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        contentViewPager.addOnPageChangeListener(this);

        // A null tint list keeps the icons' own colours instead of the bar's tint.
        bottomNavigationView.setItemIconTintList(null);
        // The labeled mode: text is shown on every item, not just the selected one.
        bottomNavigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setItemTextAppearanceInactive(R.style.main_bottom_navigation_normal_text);
        bottomNavigationView.setItemTextAppearanceActive(R.style.main_bottom_navigation_checked_text);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.home:
                    contentViewPager.setCurrentItem(0, false);
                    break;
                case R.id.me:
                    if (!UserInfoManager.getInstance().isLogin()) {
                        startLoginActivity();
                        // Returning false leaves the item unselected, so the bar stays on the
                        // current tab while the login screen opens.
                        return false;
                    }
                    contentViewPager.setCurrentItem(1, false);
                    break;
            }
            return true;
        });

        // This is called directly so the bar's selection matches the starting page, since the
        // pager's listener fires only when the page changes.
        onPageSelected(mCurrentPage);
        new UpgradeManager().checkUpdate(getActivity(), false);
        startService(new Intent(this, NotifyService.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;

        switch (position) {
            case 0:
                bottomNavigationView.setSelectedItemId(R.id.home);
                break;
            case 1:
                bottomNavigationView.setSelectedItemId(R.id.me);
                break;
        }

        invalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no earlier press the time becomes Long.MAX_VALUE, so the difference is far
            // above 3000 and the first press only shows the toast. For example, presses at 10000
            // and 11500 ms differ by 1500, which finishes the activity.
            long lastPressMills = mLastPressBackTime == 0 ? Long.MAX_VALUE : mLastPressBackTime;
            if (Math.abs(lastPressMills - System.currentTimeMillis()) < 3000) {
                finish();
            } else {
                mLastPressBackTime = System.currentTimeMillis();
                showToast("亲，再按一次退出应用!");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
