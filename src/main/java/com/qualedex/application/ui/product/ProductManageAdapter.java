/*
 * Binds one product to a grid card: a square cover image, an audit-state banner, the supplier art
 * number, the price and an on/off button whose label follows the product's state. Taps on the
 * on/off and edit buttons are registered with the base adapter's child-click handling.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.widget.RoundedCornersTransformation;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductManageAdapter extends BaseRecyclerAdapter<Product> {

    private int mImageWidth;

    public ProductManageAdapter(Context context) {
        super(context);
        // Two columns share the display width less 45 dp. Example: 1080 px wide at density 3 gives
        // (1080 − 135) / 2 = 472 px, with integer division dropping the half pixel.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(45)) / 2;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.product_manage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product product) {
        bindItemChildClickListener(holder.getView(R.id.btn_on), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_edit), holder);

        RelativeLayout rlImage = holder.getView(R.id.rl_image);
        // The container is forced square at the column width, matching the override size of the
        // image request below.
        rlImage.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageWidth));

        RequestOptions options = new RequestOptions();
        // CenterCrop runs first to fill the square, then the rounded-corner transformation is
        // applied with the TOP corner type.
        options.transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP));
        options.override(mImageWidth, mImageWidth);
        ImageView ivImage = holder.getView(R.id.iv_img);
        ImageLoader.load(mContext, ivImage, product.getIndex_image(), options);

        TextView tv_status = holder.getView(R.id.tv_status);
        // TextUtils.equals treats a null audit state as matching neither case, so the banner is
        // hidden.
        if (TextUtils.equals(product.getAudit_state(), "auditing")) {
            tv_status.setText("审核中");
            tv_status.setTextColor(UIUtils.getColor(R.color.white));
            tv_status.setBackgroundColor(UIUtils.getColor(R.color.orange_ef6c00_transparent_60));
            tv_status.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(product.getAudit_state(), "refused")) {
            tv_status.setText("审核失败：" + product.getAudit_refused_comment());
            tv_status.setTextColor(UIUtils.getColor(R.color.white));
            tv_status.setBackgroundColor(UIUtils.getColor(R.color.red_b71c1c_transparent_60));
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setSelected(true);
        } else {
            // Hiding is explicit because rows are recycled and may still show a banner from an
            // earlier product.
            tv_status.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, product.getSupplier_art_num());
        holder.setText(R.id.tv_price, product.getPrice());
        // Only state 0 gets the 上架 label; every other value, not just 1, gets 下架.
        if (product.getState() == 0) {
            holder.setText(R.id.btn_on, "上架");
            holder.setTextColor(R.id.btn_on, UIUtils.getColor(R.color.common_theme));
        } else {
            holder.setText(R.id.btn_on, "下架");
            holder.setTextColor(R.id.btn_on, UIUtils.getColor(R.color.c_666666));
        }
    }
}
