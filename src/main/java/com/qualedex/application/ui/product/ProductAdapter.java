/*
 * Binds each product to a grid cell that shows a square image with rounded top corners, the
 * article number as the name, and a price computed by IpifaUtils.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.widget.RoundedCornersTransformation;
import com.qualedex.application.utils.IpifaUtils;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductAdapter extends BaseRecyclerAdapter<Product> {
    private int mImageWidth;

    public ProductAdapter(Context context) {
        super(context);
        // Cell width for a two-column grid is the screen width minus 45dp of spacing, halved.
        // Example: a 1080px screen at 3x density gives (1080 - 135) / 2 = 472px.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(45)) / 2;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.product_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {
        final RequestOptions options = new RequestOptions();
        ImageView ivImg = holder.getView(R.id.iv_img);
        // Center-crop runs first, then only the top corners are rounded with radius 20, so the
        // rounding applies to the already cropped image.
        options.transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP));
        // Every image is loaded at the same square size computed in the constructor, whatever the
        // size of the source.
        options.override(mImageWidth, mImageWidth);
        options.placeholder(R.mipmap.default_image);
        ImageLoader.load(mContext, ivImg, item.getIndex_image(), options);

        holder.setText(R.id.tv_name, item.getArt_num());
        holder.setText(R.id.tv_price, IpifaUtils.getShowPrice(item));
    }
}
