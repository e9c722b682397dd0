/*
 * Shows a list of strings, one per row, by inflating label_item and setting each string as the
 * text of its tv_label view.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.component.widget.listview.ListViewAdapter;
import com.qualedex.component.widget.listview.ListViewHolder;

import java.util.List;

public final class LabelAdapter extends ListViewAdapter<String> {

    public LabelAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.label_item;
    }

    @Override
    protected void onBindItemViewData(ListViewHolder holder, String item) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(item);
    }
}
