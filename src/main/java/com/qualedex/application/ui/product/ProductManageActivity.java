/*
 * Shows products in two tabbed pages of ProductManageFragment, each made with a different
 * newInstance argument. The starting page comes from the intent's "index" extra. The pages report
 * back through onFragmentMessage, which reloads one page from scratch. It reuses the edit screen's
 * layout, so that layout must hold the tabLayout and viewPager ids bound here.
 */
package com.qualedex.application.ui.product;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductManageActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private SimpleFragmentPagerAdapter mPagerAdapter;
    private int mPosition; // 默认上架
    /**
     * Kept so both pages exist before the adapter is made; onFragmentMessage does not use these
     * fields and asks the adapter instead.
     */
    private ProductManageFragment mOffProductManagerFragment;
    private ProductManageFragment mOnProductManagerFragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.product_edit_activity;
    }

    @Override
    protected void initData() {
        // The default is the field's current value, 0, so without an "index" extra the first page
        // is shown.
        mPosition = getIntent().getIntExtra("index", mPosition);
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("管理产品");

        mOffProductManagerFragment = ProductManageFragment.newInstance(0);
        mOnProductManagerFragment = ProductManageFragment.newInstance(1);
        // List order sets page order: index 0 is mOnProductManagerFragment and index 1 is
        // mOffProductManagerFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mOnProductManagerFragment);
        fragmentList.add(mOffProductManagerFragment);
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(mPagerAdapter);
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild either
        // list.
        viewPager.setOffscreenPageLimit(2);
        // Set after setAdapter so the pager has pages to select from; ViewPager clamps an index
        // outside 0–1 to the nearest page.
        viewPager.setCurrentItem(mPosition);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * fragmentId 0 reloads page 0, which was created with newInstance(1). Any other value reloads
     * page 1. The pages are taken from the adapter, which hands back the restored fragments after
     * the activity is recreated instead of the unattached ones that initLoad made.
     */
    @Override
    public void onFragmentMessage(int fragmentId, String msg) {
        if (fragmentId == 0) {
            ((ProductManageFragment) mPagerAdapter.instantiateItem(viewPager, 0)).onListPullReloadOfClean();
        } else {
            ((ProductManageFragment) mPagerAdapter.instantiateItem(viewPager, 1)).onListPullReloadOfClean();
        }
    }

    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed at 2, so the list passed in and the title array must each hold at least two
         * entries.
         */
        final int PAGE_COUNT = 2;
        private List<Fragment> fragmentList;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from a string array indexed by page position.
            return UIUtils.getStringArray(R.array.title_product_manage)[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
