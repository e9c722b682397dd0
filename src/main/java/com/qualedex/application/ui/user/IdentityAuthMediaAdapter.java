/*
 * Shows identity-auth media items as square rounded thumbnails sized for a three-column grid.
 * Images load their own file, and other media load their thumbnail with a play overlay; each
 * prefers the local path and falls back to the remote URL when the local one is empty. Every item
 * shows the zoom button and hides the delete button, while both buttons report clicks through the
 * base adapter's child-click listener.
 */
package com.qualedex.application.ui.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.widget.VideoImageView;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class IdentityAuthMediaAdapter extends RecyclerViewAdapter<PSMedia> {

    /**
     * Computed once per adapter. For a 1080 px display where 60dp is 180 px, (1080 − 180) / 3 =
     * 300 px per side, and integer division drops any remainder.
     */
    private int mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(60.0F)) / 3;
    private RelativeLayout.LayoutParams mLayoutParams;

    public IdentityAuthMediaAdapter(Context context) {
        super(context);
        // A single LayoutParams instance is shared by every item view this adapter binds.
        mLayoutParams = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, PSMedia item) {
        bindItemChildClickListener(holder.getView(R.id.btn_zoom), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_delete), holder);
        View converView = holder.getConvertView();
        converView.setLayoutParams(mLayoutParams);
        VideoImageView imageView = holder.getView(R.id.iv_img);
        String path;
        // Any media type other than IMAGE takes the thumbnail branch and shows the play overlay.
        if (item.getMediaType() == PSMedia.IMAGE) {
            path = TextUtils.isEmpty(item.getLocalPath()) ? item.getRemoteUrl() : item.getLocalPath();
            imageView.setShowPlayer(false);
        } else {
            path = TextUtils.isEmpty(item.getLocalThumbnailPath()) ? item.getRemoteThumbnailUrl() : item.getLocalThumbnailPath();
            imageView.setShowPlayer(true);
        }
        ImageLoader.loadRoundedCorners(mContext, imageView, path, R.mipmap.default_image, 8);
        holder.setVisible(R.id.btn_zoom, true);
        holder.setVisible(R.id.btn_delete, false);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.media_post_item;
    }

}
