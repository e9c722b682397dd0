/*
 * Lists one supplier's products by reusing BaseProductListFragment and replacing only the page
 * request. newInstance stores the supplier id under the "id" argument, initData reads it back, and
 * each onListPullLoad fetches that page filtered by supplier. Pull-down refresh is switched off
 * because the list is embedded in the detail screen.
 */
package com.qualedex.application.ui.supplier;

import android.os.Bundle;

import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;

public class SupplierProductFragment extends BaseProductListFragment {

    private String mSupplierId;

    /**
     * Create through this factory; a fragment built with the bare constructor has no arguments, so
     * getArguments() returns null and initData would fail.
     */
    public static SupplierProductFragment newInstance(String id) {
        SupplierProductFragment fragment = new SupplierProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();

        mSupplierId = getArguments().getString("id");
    }

    @Override
    protected void initView() {
        super.initView();
        // Only pull-down refresh is disabled; page loads still go through onListPullLoad from the
        // base class.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onListPullLoad(int page) {
        ProductTask.GetProductListBySupplier request = new ProductTask.GetProductListBySupplier(page, mSupplierId);
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Product> data) {
                // Passes the page items and the server's overall total back to the base list, the
                // same way as the supplier list.
                onListPullLoadSuccess(data.getData(), data.getMeta().getTotal());
            }
        });
        request.sendGet(this);
    }
}
