/*
 * Shows the home product grid with a search entry, a contact menu in the toolbar, two header rows
 * and a status footer. Each pull load sends three independent requests: the banner list, the label
 * list and one product page. Each callback writes its result into the shared adapter by header or
 * footer index. Those indexes follow the order in which initView adds the headers, so initView
 * must run before any load.
 */
package com.qualedex.application.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.PagingInfoWrapperResult;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Banner;
import com.qualedex.application.model.Label;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.ui.product.ProductAdapter;
import com.qualedex.application.ui.search.SearchActivity;
import com.qualedex.application.widget.StatusResultFooterValue;
import com.qualedex.application.widget.StatusResultFooterViewHolder;
import com.qualedex.component.widget.TitleCenterToolbar;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;

public class HomeFragment extends BaseProductListFragment {
    @BindView(R.id.toolbar)
    TitleCenterToolbar toolbar;
    private ProductAdapter mProductAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // The search button opens the search screen with a fixed keyword extra, while the
        // rl_search click below opens it with no extra.
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("keyword", "飞织");
                startActivity(intent);
            }
        });

        // Drops the decoration at index 0 so the grid spacing can take its place; RecyclerView
        // throws IndexOutOfBoundsException if there is no decoration at that index yet.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 2, 15, 2, true));
        // The cast needs the base class's adapter to be a ProductAdapter, otherwise it throws
        // ClassCastException.
        mProductAdapter = (ProductAdapter) mRecyclerAdapter;

        toolbar.setNavigationIcon(null);
        toolbar.inflateMenu(R.menu.contact);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AppController.startContactActivity(getActivity());
                return false;
            }
        });

        // The adding order fixes the indexes: the banner header is 0, the function header is 1 and
        // the footer is 0, matching the update calls below.
        mProductAdapter.addHeaderViewHolder(BannerHeaderHolder.class, new BannerHeaderValue());
        mProductAdapter.addHeaderViewHolder(FunctionHeaderHolder.class, new FunctionHeaderValue());
        mProductAdapter.addFooterViewHolder(StatusResultFooterViewHolder.class, new StatusResultFooterValue(0, "暂无数据"));
    }

    @Override
    protected void onListPullLoad(int page) {
        // Banners and labels are requested again on every page load, not only for the first page.
        requestBannerList();
        requestLabelList();

        ProductTask.GetProductList request = new ProductTask.GetProductList(page);
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<Product>>() {

            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Product> result) {
                onListPullLoadSuccess(result.getData(), result.getMeta().getTotal());
                // A total of 0 hides the status layout and switches the footer to status 2 with
                // the same text; any other total resets the footer to status 0.
                if (result.getMeta().getTotal() == 0) {
                    statusLayout.hide();
                    mProductAdapter.updateFooter(0, new StatusResultFooterValue(2, "暂无数据"));
                } else {
                    mProductAdapter.updateFooter(0, new StatusResultFooterValue(0, "暂无数据"));
                }
            }
        });
        request.sendGet(this);
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    private void requestBannerList() {
        CommonTask.BannerList request = new CommonTask.BannerList();
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<Banner>>() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Banner> result) {
                // A failed request leaves header 0 as it was; success replaces it with a value
                // built from the fetched banners.
                mProductAdapter.updateHeader(0, new BannerHeaderValue(result.getData()));
            }
        });
        request.sendGet(this);
    }

    private void requestLabelList() {
        CommonTask.LabelList request = new CommonTask.LabelList();
        request.setCallback(new SimpleCallback<PagingInfoWrapperResult<Label>>() {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(PagingInfoWrapperResult<Label> result) {
                // Label results replace header 1, the function header; failures are ignored as in
                // the banner request.
                mProductAdapter.updateHeader(1, new FunctionHeaderValue(result.getData()));
            }
        });
        request.sendGet(this);
    }
}
