/*
 * Shows the followed-products list by placing a FollowedProductListFragment into the shared
 * single-container layout under a fixed toolbar title.
 */
package com.qualedex.application.ui.user;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 收藏的产品
 */
public class FollowedProductListActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("收藏的产品");
        // replace puts in a new fragment on each call into the layout's containerFrameLayout.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout,
                new FollowedProductListFragment()).commit();
    }
}
