/*
 * Grid adapter for media attached to a post. Each PSMedia is shown as a rounded thumbnail with
 * zoom and delete buttons. While fewer than the maximum count are present, a trailing add cell is
 * shown. That cell is the position just past the data: getItem returns null there, and the bind
 * then shows the add icon and hides both buttons.
 */
package com.qualedex.application.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.VideoImageView;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 发帖配图
 */
public class PSMediaAdapter extends RecyclerViewAdapter<PSMedia> {

    /**
     * Maximum media count; once reached, the add cell disappears.
     */
    private int mMaxCount = 9;
    private int mImageWidth;
    private boolean mDescribe;
    private RelativeLayout.LayoutParams mLayoutParams;

    public PSMediaAdapter(Context ctx) {
        super(ctx);
        // 每行3个占满一行  (屏幕宽度 - padding值 - margin值) / 3
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(60.0F)) / 3;
        // One LayoutParams instance is shared by every cell.
        mLayoutParams = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);

    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public void setDescribe(boolean describe) {
        this.mDescribe = describe;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the single add cell.
        if (null == mDataList) {
            return 1;
        }
        int size = mDataList.size();
        // Example with max 9: 4 items give 5 positions including the add cell, while 9 items give
        // 9 and no add cell.
        if (size < mMaxCount) {
            return size + 1;
        }
        return size;
    }

    public int getRealItemCount() {
        // Excludes the add cell; it does not handle a null list as getItemCount does.
        return mDataList.size();
    }

    @Override
    public PSMedia getItem(int position) {
        // Any position past the data is the add cell and maps to null.
        if (position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, PSMedia data) {
        // Child click listeners are bound on every cell, including the add cell, where both
        // buttons are then hidden.
        bindItemChildClickListener(holder.getView(R.id.btn_zoom), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_delete), holder);

        holder.getConvertView().setLayoutParams(mLayoutParams);

        VideoImageView imageView = holder.getView(R.id.iv_img);
        if (data == null) {
            imageView.setImageResource(R.mipmap.photograph_ico_add_picture);
            imageView.setShowPlayer(false);
            holder.setVisible(R.id.btn_zoom, false);
            holder.setVisible(R.id.btn_delete, false);
        } else {
            String path;

            if (data.getMediaType() == PSMedia.IMAGE) {
                // Images prefer the local path and fall back to the remote URL.
                path = TextUtils.isEmpty(data.getLocalPath())
                        ? data.getRemoteUrl() : data.getLocalPath();
                imageView.setShowPlayer(false);
            } else {
                // Videos try the local thumbnail, then the remote thumbnail, then the remote video
                // URL, and show the play marker.
                if (!TextUtils.isEmpty(data.getLocalThumbnailPath())) {
                    path = data.getLocalThumbnailPath();
                } else if (!TextUtils.isEmpty(data.getRemoteThumbnailUrl())) {
                    path = data.getRemoteThumbnailUrl();
                } else {
                    path = data.getRemoteUrl();
                }
                imageView.setShowPlayer(true);
            }
            // Loads with corner radius 8 and default_image as the placeholder.
            ImageLoader.loadRoundedCorners(mContext, imageView, path, R.mipmap.default_image, 8);
            holder.setVisible(R.id.btn_zoom, true);
            holder.setVisible(R.id.btn_delete, true);
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.media_post_item;
    }
}
