/*
 * A GSYVideoPlayer standard player using the video_layout_cover layout, with a cover ImageView
 * that Glide fills from a local path, an image url or a video url.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的视频播放器，布局 video_layout_cover
 */
public class CoverImageVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public CoverImageVideoPlayer(Context context) {
        super(context);
        // Found after the super constructor has run. R.id.thumbImage must exist in the player's
        // layout, or this field stays null and loadCoverImage fails.
        mCoverImage = findViewById(R.id.thumbImage);
    }

    public CoverImageVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = findViewById(R.id.thumbImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * 加载封面：本地路径、图片地址或视频地址（取视频第1秒的帧）
     *
     * @param res 占位图和失败图，0 为不设置
     */
    public void loadCoverImage(String url, int res) {
        // Glide's frame time is in microseconds, so 1000000 asks for the frame at 1 second. It
        // only has an effect when the source is a video.
        RequestOptions options = new RequestOptions().frame(1000000);
        if (res != 0) {
            // The same resource serves as placeholder and error image. With 0, neither is set.
            options = options.placeholder(res).error(res);
        }
        Glide.with(getContext()).load(url).apply(options).into(mCoverImage);
    }
}
