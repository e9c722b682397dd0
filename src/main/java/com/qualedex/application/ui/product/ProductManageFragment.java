/*
 * Shows the signed-in supplier's products one page at a time, filtered by a status given at
 * creation, and lets each row be edited or put on or off sale. The base list class drives paging
 * by calling onListPullLoad, and the results come back through onListPullLoadSuccess or
 * onListPullLoadFailure. Row button clicks arrive in onItemChildClick, which dispatches to one of
 * three request helpers. The on-sale and off-sale helpers reload the list on success and notify
 * the host through the fragment message listener.
 */
package com.qualedex.application.ui.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualedex.application.R;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.dialog.DialogUtils;

/**
 * 产品管理
 */
public class ProductManageFragment extends BaseProductListFragment {

    /**
     * Status filter sent with every page request. It is read from the arguments in initData and
     * not changed afterwards.
     */
    private int mStatus;

    /**
     * The status goes into the arguments bundle under the key "status", so it survives fragment
     * recreation; initData reads the same key back.
     */
    public static ProductManageFragment newInstance(int state) {
        ProductManageFragment fragment = new ProductManageFragment();
        Bundle args = new Bundle();
        args.putInt("status", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read after super.initData(). onListPullLoad sends this value as the filter, and a bundle
        // without the key would yield 0.
        mStatus = getArguments().getInt("status");
    }

    @Override
    protected BaseRecyclerAdapter<Product> onListCreateAdapter() {
        return new ProductManageAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int pageNum) {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // The supplier id comes from the cached user info, so a logged-in user with a supplier
        // attached is expected here. pageNum is passed straight through from the base list.
        ProductTask.GetSuppliersProductList task = new ProductTask.GetSuppliersProductList(pageNum, userInfo.getSupplier().getId(), mStatus);
        task.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
            @Override
            public void onFailure(int responseCode, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Product> result) {
                // Hands the page items and the total count from the response metadata to the base
                // class.
                onListPullLoadSuccess(result.getData(), result.getMeta().getTotal());
            }
        });
        task.sendGet(this);
    }

    @Override
    public void onItemChildClick(View view, final int position) {
        // The item is final so the dialog's click listener can still reach it after this method
        // returns.
        final Product item = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_edit:
                // Edit fetches the full product by art number instead of passing the list row, so
                // the edit screen receives the detail response.
                httpRequestDetail(item.getArt_num());
                break;
            case R.id.btn_on:
                // State 0 is put on sale at once. Any other state asks for confirmation first and
                // then takes the product off sale.
                if (item.getState() == 0) {
                    httpRequestOn(item.getArt_num());
                } else {
                    Dialog dialog = DialogUtils.createSimpleOkCancelDialog(getActivity(), R.string.ensure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpRequestOff(item.getArt_num());
                        }
                    }, R.string.cancel, null, "", "确定要下架该产品吗？");
                    dialog.show();
                }
                break;
        }
    }

    private void httpRequestDetail(String artnum) {
        // A progress dialog shows between onStart and onFinish. On success the fetched Product
        // goes into the intent under "product" for ProductEditActivity; on failure only a toast is
        // shown.
        ProductTask.GetProductDetail task = new ProductTask.GetProductDetail(artnum);
        task.setCallback(new SimpleCallback<Product>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int responseCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Product result) {
                Intent intent = new Intent(getActivity(), ProductEditActivity.class);
                intent.putExtra("product", result);
                startActivity(intent);
            }
        });
        task.sendGet(this);
    }

    private void httpRequestOn(String artnum) {
        ProductTask.OnSaleProduct task = new ProductTask.OnSaleProduct(artnum);
        task.setCallback(new SimpleCallback<String>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int responseCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                // Reloads from the first page so the row's change shows in this status-filtered
                // list, then sends message 0 to the host. The off-sale path sends 1 instead.
                onListPullReload();
                if (mOnFragmentMessageListener != null)
                    mOnFragmentMessageListener.onFragmentMessage(0, null);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestOff(String artnum) {
        ProductTask.OffSaleProduct task = new ProductTask.OffSaleProduct(artnum);
        task.setCallback(new SimpleCallback<String>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int responseCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                onListPullReload();
                if (mOnFragmentMessageListener != null)
                    mOnFragmentMessageListener.onFragmentMessage(1, null);
            }
        });
        task.sendPost(this);
    }
}
