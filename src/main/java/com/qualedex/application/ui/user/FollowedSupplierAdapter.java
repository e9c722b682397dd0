/*
 * Binds a followed supplier into a list row with its company name, avatar, product count and
 * follow time. The follow button is registered as the row's child-click target for unfollowing,
 * but it is hidden for primary suppliers, which show a label instead.
 */
package com.qualedex.application.ui.user;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.application.model.FollowedSupplier;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class FollowedSupplierAdapter extends RecyclerViewAdapter<FollowedSupplier> {

    public FollowedSupplierAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.follow_supplier_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, FollowedSupplier data) {
        bindItemChildClickListener(holder.getView(R.id.btn_follow), holder);

        holder.setText(R.id.tv_name, data.getSupplier().getCompany_name());
        holder.setImageUrl(R.id.iv_avatar, data.getSupplier().getAvatar());
        // Stats can be absent, in which case the count shows "0" instead of dereferencing null.
        if (data.getSupplier().getStats() != null) {
            holder.setText(R.id.tv_product_count, String.valueOf(data.getSupplier().getStats().getProduct_count()));
        } else {
            holder.setText(R.id.tv_product_count, "0");
        }
        holder.setText(R.id.tv_follow_time, "关注时间：" + data.getCreated_at());

        // Both branches set both views, so a recycled row never keeps the label or button state of
        // another supplier. Only is_primary == 1 hides the button; any other value shows it.
        if (data.getIs_primary() == 1) {
            holder.setVisible(R.id.tv_label, true);
            holder.setVisible(R.id.btn_follow, false);
        } else {
            holder.setVisible(R.id.tv_label, false);
            holder.setVisible(R.id.btn_follow, true);
        }
    }

}
