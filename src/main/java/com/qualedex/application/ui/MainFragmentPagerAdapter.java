/*
 * Feeds a caller-owned list of fragments to a ViewPager, one page per entry in list order.
 */
package com.qualedex.application.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页tab的页面
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's list decides page order and count, and the same fragment
     * instances are returned each time.
     */
    private final List<Fragment> mFragmentList;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
