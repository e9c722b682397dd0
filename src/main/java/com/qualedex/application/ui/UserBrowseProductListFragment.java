/*
 * Shows the products returned by ProductDbHelper's queryLastly7Days as one page, with
 * pull-to-refresh off and its own empty message.
 */
package com.qualedex.application.ui;

import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;

import java.util.List;

public class UserBrowseProductListFragment extends BaseProductListFragment {

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setEnableRefresh(false);
        statusLayout.setEmptyMessage("还没有您的足迹哦！");
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    public void onResume() {
        // The flag is set before super so the base class's onResume already sees it as true.
        mLazyVisible = true;
        super.onResume();
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page number is ignored: the whole list is one load, and its size is the total.
        List<Product> data = ProductDbHelper.getImpl().queryLastly7Days();
        onListPullLoadSuccess(data, data.size());
    }
}
