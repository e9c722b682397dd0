/*
 * Shows the followed-suppliers list by placing a FollowedSupplierListFragment into the shared
 * single-container layout under a fixed toolbar title.
 */
package com.qualedex.application.ui.user;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 关注的厂家
 */
public class FollowedSupplierListActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("关注的厂家");
        // The layout and container id are the same ones the followed-products screen uses.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout,
                new FollowedSupplierListFragment()).commit();
    }
}
