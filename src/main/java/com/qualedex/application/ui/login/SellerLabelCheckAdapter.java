/*
 * Backs a single-choice list of sales channel labels. checked(position) records one item and
 * redraws every row, so the chosen label gets the highlight background and theme text colour, and
 * every other label gets the grey style.
 */
package com.qualedex.application.ui.login;

import android.content.Context;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.model.KeyValue;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * Sales channel labels with single choice. getChecked() is null until one is chosen.
 */
public class SellerLabelCheckAdapter extends RecyclerViewAdapter<KeyValue> {

    /**
     * Compared by reference in onBindItemViewData. If the list is reloaded with new KeyValue
     * objects, no row shows as checked even though getChecked still returns the old one.
     */
    private KeyValue mChecked;

    public SellerLabelCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.register_seller_label_check_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, KeyValue item) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        // An identity check, not equals(): only the exact instance taken from getItem counts as
        // checked.
        boolean checked = item == mChecked;
        tvLabel.setText(item.getValue());
        tvLabel.setSelected(checked);
        tvLabel.setBackgroundResource(checked ? R.drawable.bg_corner_fbeee6 : R.drawable.bg_corner_gray_f6);
        tvLabel.setTextColor(UIUtils.getColor(checked ? R.color.common_theme : R.color.c_333333));
    }

    /**
     * Repeating the call on another position moves the choice, and notifyDataSetChanged rebinds
     * all rows so the old one loses its highlight. Nothing here unchecks an item.
     */
    public void checked(int position) {
        mChecked = getItem(position);
        notifyDataSetChanged();
    }

    public KeyValue getChecked() {
        return mChecked;
    }
}
