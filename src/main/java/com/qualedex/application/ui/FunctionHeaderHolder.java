/*
 * Shows the home page function area as a grid of tags built from labels, and routes each tag tap.
 * Links starting with http open in a web view. Two fixed app links open ProductListActivity with a
 * type extra, and any other link opens NoneActivity with the tag's title and link. With no labels,
 * the header is hidden.
 */
package com.qualedex.application.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.Label;
import com.qualedex.application.ui.common.NoneActivity;
import com.qualedex.application.ui.product.ProductListActivity;
import com.qualedex.application.ui.widget.TagGridView;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能区
 */
@LayoutRes(resId = R.layout.layout_home_function)
public class FunctionHeaderHolder extends HeaderFooterViewHolder<FunctionHeaderValue> {

    @BindView(R.id.tagGridView)
    TagGridView tagGridView;

    private Context mContext;

    public FunctionHeaderHolder(Context context, View convertView) {
        super(context, convertView);
        mContext = context;
        ButterKnife.bind(this, convertView);

        tagGridView.setOnTagClickListener(new TagGridView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TagGridView.Tag tag) {
                // A negative position is only reported; the code carries on, and the null check
                // below decides whether anything happens.
                if (position < 0) {
                    AnalyticsUtils.reportError(UIUtils.getContext(), "首页功能区点击异常:" + "错误的position:" + position);
                }
                TagGridView.Tag clickTag = tagGridView.getTagItem(position);
                // Tags with no type are ignored even when they carry a link.
                if (clickTag == null || clickTag.type == null) {
                    return;
                }

                AnalyticsUtils.onEvent(context, "indexfunction", clickTag.title);
                // This is a prefix check, so https links also take the web view path.
                if (clickTag.link.startsWith("http")) {
                    // mContext is cast to Activity here, so the holder must be built with an
                    // Activity context.
                    AppController.startWebViewActivity((Activity) mContext, clickTag.link);
                } else {
                    switch (clickTag.link) {
                        case "ipifaapp://feizhi":
                            Intent intent = new Intent(mContext, ProductListActivity.class);
                            intent.putExtra("type", "feizhi");
                            mContext.startActivity(intent);
                            break;
                        case "ipifaapp://waimao":
                            Intent waimaoIntent = new Intent(mContext, ProductListActivity.class);
                            waimaoIntent.putExtra("type", "waimao");
                            mContext.startActivity(waimaoIntent);
                            break;
                        default:
                            // 其他类型,当前功能未支持
                            Intent noneIntent = new Intent(mContext, NoneActivity.class);
                            // The title and the raw link are passed on as the extras "title" and
                            // "content".
                            noneIntent.putExtra("title", clickTag.title);
                            noneIntent.putExtra("content", clickTag.link);
                            mContext.startActivity(noneIntent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBind(FunctionHeaderValue value) {
        if (value.getLabels() != null && value.getLabels().size() > 0) {
            List<Label> functionArray = value.getLabels();
            List<TagGridView.Tag> tags = new ArrayList<>();
            for (Label item : functionArray) {
                // Each Label becomes one tag, in list order, built from its title, url, origin and
                // link.
                tags.add(new TagGridView.Tag(item.getTitle(), item.getUrl(), item.getOrigin(), item.getLink()));
            }
            // Replaces the whole tag list on every bind.
            tagGridView.setAdapterToList(tags);
            getConvertView().setVisibility(View.VISIBLE);
        } else {
            // A null or empty label list hides the item view.
            getConvertView().setVisibility(View.GONE);
        }
    }
}
