/*
 * Hosts a three-page product editor as tabs over a view pager. initData reads an optional Product
 * from the launching intent. initLoad builds the three page fragments, which the inner adapter
 * hands out by index, and makes the tabs ignore touches when no product was passed. The pages move
 * the pager through onFragmentMessage and share one product through getProduct.
 */
package com.qualedex.application.ui.product;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.widget.HackyViewPager;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductEditActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    HackyViewPager viewPager;

    private SimpleFragmentPagerAdapter mPagerAdapter;
    /**
     * Built once in initLoad and read by the adapter's getItem, so each index always maps to the
     * same fragment instance.
     */
    private List<Fragment> fragmentList;
    private Product mProduct;
    private int mCurrentPosition;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.product_edit_activity;
    }

    @Override
    protected void initData() {
        mProduct = getIntent().getParcelableExtra("product");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("编辑产品");

        fragmentList = new ArrayList<>();
        fragmentList.add(new ProductSaleParamFragment());
        fragmentList.add(new ProductParamFragment());
        fragmentList.add(new ProductMediaParamFragment());
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setLocked(true);
        viewPager.setAdapter(mPagerAdapter);
        // A limit of 3 with only 3 pages keeps every page alive, so input on one page is not lost
        // when moving to another.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // With no product passed in, the tabs cannot be tapped, which leaves onFragmentMessage to
        // move between pages.
        if (mProduct == null) {
            // Relies on the tab strip being the TabLayout's first child and a LinearLayout; each
            // of its children is one tab.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes every touch, so the tab never receives the tap
                        // that would select it.
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Returns the product from the intent. If there was none, the first call creates one with
     * is_stock, can_mixed and has_zip set to 1, and later calls return that same object, so all
     * pages edit one instance.
     */
    public Product getProduct() {
        if (mProduct == null) {
            mProduct = new Product();
            mProduct.setIs_stock(1);
            mProduct.setCan_mixed(1);
            mProduct.setHas_zip(1);
        }
        return mProduct;
    }

    @Override
    public void onFragmentMessage(int fragmentId, String msg) {
        viewPager.setCurrentItem(fragmentId, true);
    }

    class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {
        final int PAGE_COUNT = 3;

        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from a string array indexed by page, so it needs at least PAGE_COUNT
            // entries.
            return UIUtils.getStringArray(R.array.title_product_param)[position];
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
