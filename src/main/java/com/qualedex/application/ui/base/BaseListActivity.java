package com.qualedex.application.ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged pull-to-refresh list screen built on base_pull_list_activity. A subclass supplies the
 * adapter and onListPullLoad(pageIndex), then reports the result through onListPullLoadSuccess,
 * onListPullLoadEmpty or onListPullLoadFailure. mPageIndex is the shared state: the first load,
 * pull-to-refresh and the clean reload set it to 1, pull-up adds one, and a failure takes one
 * back, so that on success page 1 replaces the adapter list and later pages are appended. Load
 * more stays enabled while the list holds fewer items than the reported total, and the status
 * layout switches between loading, empty, error and hidden.
 */
public abstract class BaseListActivity<T> extends BaseActivity
        implements RecyclerViewAdapter.OnItemClickListener,
        RecyclerViewAdapter.OnItemChildClickListener {

    @BindView(R.id.statusLayout)
    protected StatusLayout statusLayout;

    @BindView(R.id.btn_scroll_top)
    protected ImageView btnScrollTop;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    protected RecyclerViewAdapter<T> mRecyclerAdapter;

    /**
     * 1-based number of the page last requested; only the paging methods below change it.
     */
    private int mPageIndex = 1;
    private static final int LOAD_SUCCESS = 0;
    private static final int LOAD_FAILURE = 1;

    @CallSuper
    @Override
    protected void initView() {
        super.initView();

        // Sets the default loading and empty texts; onListPullLoadEmpty and onListPullLoadFailure
        // replace them with the caller's text.
        statusLayout.setLoadingMessage("正在加载数据...");
        statusLayout.setEmptyMessage("暂无数据");
        // The error view's button retries through onListPullReload, which keeps the current
        // mPageIndex.
        statusLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListPullReload();
            }
        });

        // 开启自加载
        refreshLayout.setEnableAutoLoadMore(true);
        // A pull-down refresh starts again from page 1, and a pull-up asks for the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pullLoadMore();
            }
        });

        // The adapter is created once, here; it must not be null, and its item and child-view
        // clicks come back to the onItemClick and onItemChildClick overrides below.
        mRecyclerAdapter = onListCreateAdapter();
        //设置点击事件回调
        mRecyclerAdapter.setOnItemClickListener(this);
        //设置Item子View点击事件回调
        mRecyclerAdapter.setOnItemChildClickListener(this);

        // Without an item animator, list swaps and notifyDataSetChanged redraw at once rather than
        // animating items.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(onListLayoutManager());
        recyclerView.setAdapter(mRecyclerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first attached child gives the top visible position; the button shows from
                // position 3 onward, so with the top row at item 5 it is visible and at item 2 it
                // is hidden.
                if (recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) < 3) {
                    btnScrollTop.setVisibility(View.GONE);
                } else {
                    btnScrollTop.setVisibility(View.VISIBLE);
                }
            }
        });
        /** 返回顶部 */
        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        // The button starts hidden until the first scroll shows it.
        btnScrollTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        // Unlike BaseListFragment, the activity starts its first load as soon as initLoad runs.
        onListLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int onBindLayoutResId() {
        // The layout must provide the statusLayout, btn_scroll_top, recyclerView and refreshLayout
        // ids bound above.
        return R.layout.base_pull_list_activity;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    /**
     * 创建适配器
     */
    protected abstract RecyclerViewAdapter onListCreateAdapter();

    /**
     * 创建布局
     */
    protected RecyclerView.LayoutManager onListLayoutManager() {
        // The default is a vertical linear list; override to use a grid or another layout manager.
        return new LinearLayoutManager(getActivity());
    }

    protected void onListLoadData() {
        // Resetting to 1 makes the next success replace the adapter list rather than append.
        mPageIndex = 1;
        // 初始化页面，开始加载数据
        if (mRecyclerAdapter.getDataCount() == 0) {
            // The full-screen loading state appears only when the adapter is empty, so a reload
            // over existing items keeps them on screen.
            statusLayout.showLoading();
        }
        onListPullLoad(mPageIndex);
    }

    protected void onListPullReload() {
        // 初始化页面，开始加载数据
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.showLoading();
        }
        // The page index is left as it is, so this retries whatever page was last kept.
        onListPullLoad(mPageIndex);
    }

    /**
     * 加载数据，先清空数据，使用新的数据重构Adapter的数据
     */
    public void onListPullReloadOfClean() {
        // 开始加载数据
        if (recyclerView != null && mRecyclerAdapter != null) {
            // The adapter's own list is cleared in place and the view notified before the reload
            // starts.
            recyclerView.scrollToPosition(0);
            mRecyclerAdapter.getList().clear();
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // The page resets to 1, so the reloaded page replaces the cleared list.
        mPageIndex = 1;
        onListPullReload();
    }

    /**
     * 获取数据
     */
    protected abstract void onListPullLoad(int pageIndex);

    /**
     * 加载数据成功
     *
     * @param list    数据
     * @param maxSize 数据总数
     */
    protected void onListPullLoadSuccess(List<T> list, int maxSize) {
        // A null result is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (mPageIndex == 1) {
            // With page 1 the new list replaces the adapter data; with any later page it is
            // appended.
            mRecyclerAdapter.setList(list);
        } else {
            mRecyclerAdapter.addList(list);
        }
        List<T> datas = mRecyclerAdapter.getList();
        // For example, with maxSize 45 and pages of 20, load more stays on at 20 and 40 items and
        // turns off at 45; a maxSize of 0 always turns it off.
        if (datas != null && datas.size() < maxSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            // 最后一页
            refreshLayout.setEnableLoadMore(false);
        }
        if (datas == null || datas.size() == 0) {
            // The empty view appears only when the whole list is empty, not when one later page
            // returns nothing.
            statusLayout.showEmpty();
        } else {
            statusLayout.hide();
        }
        pullResultHandle(LOAD_SUCCESS);
    }

    protected void onListPullLoadEmpty(String tip) {
        // The empty view is shown with the given tip even if items are already loaded, and paging
        // stops until a refresh re-enables it.
        statusLayout.setEmptyMessage(tip);
        statusLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        pullResultHandle(LOAD_FAILURE);
    }

    /**
     * 加载数据失败
     *
     * @param message 提示信息
     */
    protected void onListPullLoadFailure(String message) {
        // Rolling back means the next pull-up asks for the same page again; a failed page 3 leaves
        // mPageIndex at 2, and the next pull-up requests 3 once more.
        if (mPageIndex > 1) {
            mPageIndex -= 1;
        }
        // When items are already shown, the failure is only a toast and the list stays; an empty
        // list gets the full error view with its retry button.
        if (mRecyclerAdapter.getDataCount() > 0) {
            showToast(message);
            statusLayout.hide();
        } else {
            statusLayout.setErrorMessage(message);
            statusLayout.showError();
        }
        pullResultHandle(LOAD_FAILURE);
    }

    /**
     * 下拉刷新，重新加载
     */
    private void pullRefresh() {
        mPageIndex = 1;
        // Load more is turned off during a refresh; onListPullLoadSuccess turns it back on if more
        // items remain.
        refreshLayout.setEnableLoadMore(false);
        onListPullLoad(mPageIndex);
    }

    /**
     * 上拉加载更多
     */
    private void pullLoadMore() {
        mPageIndex += 1;
        // The index advances before the request, and onListPullLoadFailure undoes this if the page
        // fails.
        onListPullLoad(mPageIndex);
    }

    /**
     * 数据加载结果处理
     */
    private void pullResultHandle(int state) {
        // Both the refresh and the load-more indicators are finished whichever one started, with
        // true for success and false for failure.
        switch (state) {
            case LOAD_SUCCESS:
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                break;
            case LOAD_FAILURE:
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
            default:
                break;
        }
    }
}
