/*
 * Hosts a ProductListFragment for the "type" string from the intent and picks the toolbar title by
 * whether type is "feizhi".
 */
package com.qualedex.application.ui.product;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

public class ProductListActivity extends BaseActivity {

    private String type;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_ui_activity;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initLoad() {
        // Calling equals on the literal keeps a missing type from throwing; null or any other
        // value takes the second title.
        if ("feizhi".equals(type)) {
            setToolbarTitle("飞织");
        } else {
            setToolbarTitle("外贸图库");
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_container, ProductListFragment.newInstance(type))
                .commit();
    }
}
