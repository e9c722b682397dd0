/*
 * Lists the user's followed suppliers as a paged vertical list and lets them unfollow a supplier.
 * BaseListFragment requests pages through onListPullLoad, and the callback reports back with
 * onListPullLoadSuccess or onListPullLoadFailure. Tapping a row opens supplier detail by the
 * supplier's id. Tapping the row's follow button sends a delete for that id; on success it updates
 * UserInfoManager and reloads the list.
 */
package com.qualedex.application.ui.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.SupplierTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.FollowedSupplier;
import com.qualedex.application.model.Supplier;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

public class FollowedSupplierListFragment extends BaseListFragment<FollowedSupplier> {

    @Override
    protected void initView() {
        super.initView();
        // Turns off pull-to-refresh for this list; the reload after unfollowing goes through
        // onListPullReload instead.
        refreshLayout.setEnableRefresh(false);
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, 0, true));
    }

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        return new FollowedSupplierAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int page) {
        // Fetches one page of followed suppliers for the page number supplied by the base class.
        SupplierTask.FollowedSupplierList request = new SupplierTask.FollowedSupplierList(page);
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<FollowedSupplier>>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                onListPullLoadFailure(errMsg);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<FollowedSupplier> result) {
                // Hands over the page data and the server's total, so the base class can judge
                // whether more pages exist.
                onListPullLoadSuccess(result.getData(), result.getMeta().getTotal());
            }
        });
        request.sendGet(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        FollowedSupplier followedSupplier = mRecyclerAdapter.getItem(position);
        // Navigates by the nested supplier's id, not by the follow record itself.
        AppController.startSupplierDetailActivity(getActivity(), followedSupplier.getSupplier().getId());
    }

    /**
     * Primary suppliers have their follow button hidden by FollowedSupplierAdapter, so this
     * unfollow path is reached only from non-primary rows.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        FollowedSupplier followedSupplier = mRecyclerAdapter.getItem(position);
        httpRequestUnFollowed(followedSupplier.getSupplier());
    }

    private void httpRequestUnFollowed(Supplier supplier) {
        // The delete request is keyed by supplier id, the same id used to open the detail page.
        SupplierTask.UnFollowSupplier task = new SupplierTask.UnFollowSupplier(supplier.getId());
        task.setCallback(new SimpleCallback<String>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the list stays unchanged and only the server's message is shown.
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String data) {
                // Runs only after the server confirms the unfollow, and a list reload follows so
                // the row disappears with server-consistent paging.
                UserInfoManager.getInstance().followSupplier(false);
                onListPullReload();
            }
        });
        task.sendDelete(this);
    }
}
