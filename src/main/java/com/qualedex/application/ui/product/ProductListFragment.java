/*
 * Loads pages of products for the list it extends, picking one of two request tasks by the type
 * given to newInstance. Both tasks report back the same way. A failure passes the message to
 * onListPullLoadFailure, and a success passes the page's products and the server's total count to
 * onListPullLoadSuccess.
 */
package com.qualedex.application.ui.product;

import android.os.Bundle;

import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;

public class ProductListFragment extends BaseProductListFragment {

    private String type;

    public static ProductListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        type = getArguments().getString("type");
    }

    @Override
    protected void onListPullLoad(final int pullMode) {
        // Only the exact string "feizhi" selects GetFZProductList; any other value, including
        // null, falls through to GetWMProductList.
        if ("feizhi".equals(type)) {
            // pullMode is passed unchanged from the base class to the task.
            ProductTask.GetFZProductList task = new ProductTask.GetFZProductList(pullMode);
            task.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
                @Override
                public void onFailure(int errCode, String errMessage) {
                    onListPullLoadFailure(errMessage);
                }

                @Override
                public void onSuccess(PagingInfoWrapperResult<Product> value) {
                    // The total comes from the response's meta, not from the size of this page's
                    // data.
                    onListPullLoadSuccess(value.getData(), value.getMeta().getTotal());
                }
            });
            task.sendGet(this);
        } else {
            ProductTask.GetWMProductList task = new ProductTask.GetWMProductList(pullMode);
            task.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
                @Override
                public void onFailure(int errCode, String errMessage) {
                    onListPullLoadFailure(errMessage);
                }

                @Override
                public void onSuccess(PagingInfoWrapperResult<Product> value) {
                    onListPullLoadSuccess(value.getData(), value.getMeta().getTotal());
                }
            });
            task.sendGet(this);
        }
    }
}
