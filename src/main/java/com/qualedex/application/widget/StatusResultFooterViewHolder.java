/*
 * Shows a list footer through a StatusResultView, picking the loading, empty, result or hidden
 * state from the footer value's integer code. The view field is filled by ButterKnife in the
 * constructor, so it is set before any onBind call.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.application.R;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

/**
 * 底部布局
 */
@LayoutRes(resId = R.layout.status_result_item)
public class StatusResultFooterViewHolder extends HeaderFooterViewHolder<StatusResultFooterValue> {

    @BindView(R.id.statusResultView)
    StatusResultView statusResultView;

    public StatusResultFooterViewHolder(Context context, View itemView) {
        super(context, itemView);
        // This fills statusResultView through the generated binding, which onBind depends on.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(StatusResultFooterValue value) {
        // Only codes 1, 2 and 3 show a panel; any other code, for example 0, hides the whole
        // footer.
        if (value.getCode() == 1) {
            statusResultView.showLoading();
        } else if (value.getCode() == 2) {  // 空数据 无结果更多
            // The title becomes the empty-state title and the message becomes the button text; a
            // null or empty string hides that part.
            statusResultView.showEmpty(value.getTitle(), value.getMessage());
        } else if (value.getCode() == 3) {  // 加载显示更多后的结果分类
            statusResultView.showResult(value.getTitle(), value.getMessage());
        } else {
            statusResultView.hide();
        }
    }
}
