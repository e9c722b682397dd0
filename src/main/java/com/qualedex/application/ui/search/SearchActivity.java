package com.qualedex.application.ui.search;

import android.text.TextUtils;

import com.qualedex.application.databinding.SearchActivityBinding;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * 商品搜索结果。extra "keyword"，为空时不发请求。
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
        setToolbarTitle(TextUtils.isEmpty(mKeyword) ? "搜索商品" : mKeyword);
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.containerFrameLayout.getId(),
                SearchProductListFragment.newInstance(mKeyword)).commit();
    }
}
