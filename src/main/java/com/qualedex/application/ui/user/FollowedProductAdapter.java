/*
 * Binds each followed product into a two-column grid card for the favourites list. The constructor
 * computes one square image size from the screen width, and every bind reuses it. Binding loads
 * the cover image, fills the name, price and collected-time text, and styles a status badge from
 * the product's state. The cancel button is registered as the card's child-click target, which
 * FollowedProductListFragment handles by unfollowing.
 */
package com.qualedex.application.ui.user;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.FollowedProduct;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.widget.RoundedCornersTransformation;
import com.qualedex.application.utils.IpifaUtils;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class FollowedProductAdapter extends BaseRecyclerAdapter<FollowedProduct> {

    /**
     * Width and height in pixels of each card image, fixed at construction, so rotating the screen
     * does not change it for this adapter.
     */
    private int mImageWidth;

    public FollowedProductAdapter(Context context) {
        super(context);
        // Removes 45dp from the display width and halves the rest, one size per column. For
        // example, on a 1080px screen at density 3, 45dp is 135px, and integer division gives
        // (1080 - 135) / 2 = 472px.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(45.0F)) / 2;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.follow_product_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, FollowedProduct data) {
        // Re-registered on every bind so a recycled holder's button always reports the current
        // position.
        bindItemChildClickListener(holder.getView(R.id.btn_cancel), holder);

        RequestOptions options = new RequestOptions();
        // Transforms apply in the order given, so the image is cropped to fill the square first
        // and the top corners are then rounded on the cropped result.
        options.transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP));
        options.placeholder(R.mipmap.default_image);
        // Decodes at exactly the precomputed square size, so each grid cell gets the same image
        // dimensions whatever the source image's size.
        options.override(mImageWidth, mImageWidth);
        ImageView imageView = holder.getView(R.id.iv_img);
        ImageLoader.load(mContext, imageView, data.getIndex_image(), options);

        holder.setText(R.id.tv_name, data.getArt_num());
        holder.setText(R.id.tv_price, IpifaUtils.getShowPrice(data));

        TextView tvStatus = holder.getView(R.id.tv_status);
        // Every branch sets text, colour and background together, because holders are recycled and
        // a badge left unset would keep the previous row's style. Any state other than 0 or 1
        // falls through to the deleted label.
        if (data.getProduct().getState() == 0) {
            tvStatus.setText("已下架");
            tvStatus.setTextColor(UIUtils.getColor(R.color.gray_eeeeee));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_gray);
        } else if (data.getProduct().getState() == 1) {
            tvStatus.setText("正常供货");
            tvStatus.setTextColor(UIUtils.getColor(R.color.common_theme));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_fbeee6);
        } else {
            tvStatus.setText("已删除");
            tvStatus.setTextColor(UIUtils.getColor(R.color.c_666666));
            // A resource id of 0 clears any background left over from a recycled off-shelf or
            // in-supply row.
            tvStatus.setBackgroundResource(0);
        }
        holder.setText(R.id.tv_datetime, "收藏时间：" + data.getCreated_at());
    }

}
