/*
 * Supplies one page of search results to the shared product list base class. The keyword comes
 * from the fragment arguments set in newInstance. The base class requests pages through
 * onListPullLoad, and each call either reports an empty state, fetches that page or reports the
 * error message.
 */
package com.qualedex.application.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;

/**
 * Product grid of the search results for the "keyword" argument.
 */
public class SearchProductListFragment extends BaseProductListFragment {

    private String keyword;

    /**
     * The only way the "keyword" argument gets set. Creating the fragment with its constructor
     * leaves getArguments() null and breaks initData.
     */
    public static SearchProductListFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchProductListFragment fragment = new SearchProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read after super.initData(). A null or missing keyword is allowed here and is handled in
        // onListPullLoad.
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected void onListPullLoad(int page) {
        // 关键字为空不搜索
        if (TextUtils.isEmpty(keyword)) {
            // Null and "" both end up here, so no request is sent.
            onListPullLoadEmpty("请输入搜索关键字");
            return;
        }
        ProductTask.GetSearchProductList task = new ProductTask.GetSearchProductList(page, keyword);
        task.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {
            @Override
            public void onFailure(int errCode, String errMessage) {
                onListPullLoadFailure(errMessage);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Product> value) {
                // The page items and the total count from the paging meta are handed back to the
                // base class together.
                onListPullLoadSuccess(value.getData(), value.getMeta().getTotal());
            }
        });
        // Sent as a GET bound to this fragment, with the page number and keyword from the task
        // constructor.
        task.sendGet(this);
    }
}
