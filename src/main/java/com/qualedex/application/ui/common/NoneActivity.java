/*
 * Reads the intent extras in initData and shows them in initLoad: the title on the toolbar and the
 * link below the layout's own text.
 */
package com.qualedex.application.ui.common;

import android.text.TextUtils;

import com.qualedex.application.databinding.NoneActivityBinding;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * Shown for a link the app does not support yet. Extras: "title" and "content" (the link).
 */
public class NoneActivity extends BaseVBActivity<NoneActivityBinding> {

    private String mTitle;
    private String mContent;

    @Override
    protected NoneActivityBinding onBindViewBinding() {
        return NoneActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Either extra may be missing, which leaves the field null.
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(mTitle);
        // 布局里已有"暂不支持"的提示，链接另起一行
        if (!TextUtils.isEmpty(mContent)) {
            // append keeps the layout's text and adds to it; with no link the text stays as laid
            // out.
            mViewBinding.tvContent.append("\n" + mContent);
        }
    }
}
