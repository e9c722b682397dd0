/*
 * Shows product search results under a search field placed in the toolbar. The starting keyword
 * comes from the "keyword" extra and is used for the first result list. Each submit trims the
 * query, stores it in mKeyword and swaps in a new result fragment built for that keyword.
 */
package com.qualedex.application.ui.search;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.qualedex.application.databinding.SearchActivityBinding;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * 商品搜索：toolbar里的搜索框提交后重新加载结果。extra "keyword" 为初始关键字，为空时不发请求。
 */
public class SearchActivity extends BaseVBActivity<SearchActivityBinding> {

    private String mKeyword;

    @Override
    protected SearchActivityBinding onBindViewBinding() {
        return SearchActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initLoad() {
        SearchView searchView = new SearchView(this);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("搜索商品");
        // false fills in the field without firing onQueryTextSubmit. The first results come from
        // the showResult call at the end of initLoad.
        searchView.setQuery(mKeyword, false);
        // 空关键字SearchView不会提交
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Surrounding spaces are dropped, so a query of only spaces becomes "". The
                // fragment then shows its empty prompt instead of searching.
                mKeyword = query.trim();
                // Drops focus from the field after a submit.
                searchView.clearFocus();
                showResult();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // false leaves the default handling of typing to SearchView. Results change only
                // on submit.
                return false;
            }
        });
        mToolbar.addView(searchView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Runs even when the extra was absent. The fragment then gets a null keyword and shows the
        // empty prompt.
        showResult();
    }

    private void showResult() {
        // A new fragment per call replaces the old one, so paging state from the previous search
        // is discarded.
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.containerFrameLayout.getId(),
                SearchProductListFragment.newInstance(mKeyword)).commit();
    }
}
