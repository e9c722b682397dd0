/*
 * Shows suppliers as a paged vertical list built on BaseListFragment. The base class calls
 * onListPullLoad with a page number and receives results through onListPullLoadSuccess or
 * onListPullLoadFailure. Each page is fetched with a SupplierTask.SupplierList request. Tapping a
 * row opens that supplier's detail screen by its id.
 */
package com.qualedex.application.ui.supplier;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.SupplierTask;
import com.qualedex.application.model.Supplier;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

/**
 * 供应商列表
 */
public class BaseSupplierListFragment extends BaseListFragment<Supplier> {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        return new SupplierAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page number comes from the base class; this method only builds the request and
        // reports back through the base callbacks.
        SupplierTask.SupplierList request = new SupplierTask.SupplierList(page);
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<Supplier>>() {
            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Supplier> data) {
                // The server's overall total from the response meta is passed along with this
                // page's items, not the page size.
                onListPullLoadSuccess(data.getData(), data.getMeta().getTotal());
            }
        });
        request.sendGet(this);
    }

    @Override
    public void onItemChildClick(View childView, int position) {
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter item at the tapped position supplies the id handed to the detail screen;
        // taps on child views are ignored.
        Supplier model = mRecyclerAdapter.getItem(position);
        AppController.startSupplierDetailActivity(getActivity(), model.getId());
    }
}
