/*
 * Shows the user's followed products as a paged two-column grid and lets them unfollow items.
 * BaseListFragment drives loading through onListPullLoad, and the callback feeds results back with
 * onListPullLoadSuccess or onListPullLoadFailure. Tapping a card opens product detail by its art
 * number. Tapping the card's cancel button sends a delete request; on success it updates
 * UserInfoManager and reloads the list from the server instead of removing the row locally.
 */
package com.qualedex.application.ui.user;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.FollowedProduct;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

public class FollowedProductListFragment extends BaseListFragment<FollowedProduct> {

    @Override
    protected void initView() {
        super.initView();
        // Two columns here match the span count in onListLayoutManager; if one changes without the
        // other, the spacing no longer lines up.
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 2, 15, true));
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        return new FollowedProductAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int page) {
        // Asks for one page of followed products; the page number comes from the base class's
        // paging.
        ProductTask.FollowedProductList request = new ProductTask.FollowedProductList(page);
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<FollowedProduct>>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                onListPullLoadFailure(errMsg);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<FollowedProduct> result) {
                // Passes the server's total count along with the page, so the base class can
                // decide whether more pages remain.
                onListPullLoadSuccess(result.getData(), result.getMeta().getTotal());
            }
        });
        request.sendGet(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter callback, so the item is read from the adapter's
        // current data rather than from a cached copy.
        FollowedProduct product = mRecyclerAdapter.getItem(position);
        AppController.startProductDetailActivity(getActivity(), product.getArt_num());
    }

    @Override
    public void onItemChildClick(View view, int position) {
        FollowedProduct followedProduct = mRecyclerAdapter.getItem(position);
        // Only the cancel button is bound as a child-click target in FollowedProductAdapter, so
        // any child click here means unfollow.
        httpRequestUnFollowed(followedProduct);
    }

    private void httpRequestUnFollowed(FollowedProduct product) {
        // The product is identified to the server by its art number, the same key used to open its
        // detail page.
        ProductTask.UnFollowProduct task = new ProductTask.UnFollowProduct(product.getArt_num());
        task.setCallback(new SimpleCallback<String>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String data) {
                // Called only after the server confirms the delete, so the locally held follow
                // state changes only on success.
                UserInfoManager.getInstance().followProduct(false);
                // Refetches the list rather than removing the row locally, so paging and the total
                // stay consistent with the server.
                onListPullReload();
            }
        });
        task.sendDelete(this);
    }
}
