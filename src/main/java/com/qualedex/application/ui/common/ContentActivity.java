/*
 * Shows a title and an HTML body passed as the intent extras "title" and "content", with a
 * placeholder text when the body is null or empty.
 */
package com.qualedex.application.ui.common;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

public class ContentActivity extends BaseActivity {

    private String mTitle;
    private String mContent;

    @Override
    protected int onBindLayoutResId() {
        // No layout id is returned here; initLoad sets the content view itself.
        return 0;
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(mTitle);
        setContentView(R.layout.ccontent_activity);
        TextView tvContent = findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(mContent)) {
            tvContent.setText("没有内容");
        } else {
            // Html.fromHtml turns the markup into styled text, not raw tags.
            tvContent.setText(Html.fromHtml(mContent));
        }
    }
}
