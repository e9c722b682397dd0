/*
 * Shows products in a two-column grid, loading each page through ProductTask.GetProductList and
 * passing the outcome to BaseListFragment's pull-load success or failure handler. Tapping an item
 * first records the product through ProductDbHelper, then opens its detail screen by article
 * number.
 */
package com.qualedex.application.ui.product;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;

public class BaseProductListFragment extends BaseListFragment<Product> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The two columns here must match the span count of the GridLayoutManager below, so change
        // both together.
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 2, 15, true));
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ProductAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int page) {
        ProductTask.GetProductList task = new ProductTask.GetProductList(page);
        // Failure forwards only the message; success passes the page's items and the total from
        // the response meta to onListPullLoadSuccess.
        task.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Product> result) {
                onListPullLoadSuccess(result.getData(), result.getMeta().getTotal());
            }
        });
        task.sendGet(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Takes the adapter's item at the tapped position and inserts it into the local database
        // before starting the detail activity.
        Product product = mRecyclerAdapter.getItem(position);
        ProductDbHelper.getImpl().insert(product);
        AppController.startProductDetailActivity(getActivity(), product.getArt_num());
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }
}
