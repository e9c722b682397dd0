/*
 * Shows a fixed list of image URLs, given through newInstance, as a single list with no refresh,
 * using ProductImagesAdapter. Tapping an image opens a preview of the whole list at that index.
 */
package com.qualedex.application.ui.product;

import android.os.Bundle;
import android.view.View;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;

public class ProductImagesFragment extends BaseListFragment<String> {

    private ArrayList<String> mImages;

    public static ProductImagesFragment newInstance(ArrayList<String> images) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("images", images);
        ProductImagesFragment fragment = new ProductImagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // The arguments come only from newInstance; a fragment created another way has none here.
        mImages = getArguments().getStringArrayList("images");
    }

    @Override
    protected void initView() {
        super.initView();

        //   禁用下拉刷新上拉加载功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Removes any scroll listeners the list already has.
        recyclerView.clearOnScrollListeners();
    }

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        return new ProductImagesAdapter(getActivity());
    }

    @Override
    protected void onListPullLoad(int pullMode) {
        // The whole list is delivered at once with the total equal to its size, so there is never
        // a further page.
        onListPullLoadSuccess(mImages, mImages.size());
    }

    public void goTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the full URL list and the tapped index, so the preview can start at that image.
        AppController.startImagePreviewActivity(getActivity(), mImages, position);
    }

    @Override
    public void onItemChildClick(View view, int position) {
    }
}
