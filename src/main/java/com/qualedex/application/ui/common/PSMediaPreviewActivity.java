/*
 * Full-screen swipe pager that previews a list of images and videos, which startActivity passes in
 * through static fields. The adapter inflates a photo or video page for each item and keeps each
 * page view in a three-slot SparseArray keyed by position modulo 3. onPageSelected looks the page
 * up there, stops whichever video was current and previews the selected item with autoplay. Images
 * load through Glide into a zoomable PhotoView. Videos are set up on a GSY-based player whose
 * start button is clicked to start and stop playback, and onPause and onResume use the same click.
 * onDestroy releases every video and clears the static list.
 */
package com.qualedex.application.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.widget.CoverImageVideoPlayer;
import com.qualedex.application.ui.widget.HackyViewPager;
import com.qualedex.component.downloader.SimpleFileDownloader;
import com.qualedex.component.utils.StatusBarUtils;
import com.qualedex.component.utils.UIUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

public class PSMediaPreviewActivity extends BaseActivity {

    /**
     * Page views keyed by position % 3. With an offscreen limit of one, the pager keeps at most
     * the current page and its two neighbours, and three consecutive positions always fall into
     * different slots; for example, 4, 5 and 6 map to 1, 2 and 0. A newly built page overwrites
     * whatever was in its slot.
     */
    private SparseArray<View> mPagerViews;

    /**
     * Static, so the list passes from startActivity to the new instance without going through the
     * Intent; onDestroy sets it back to null.
     */
    private static List<PSMedia> sMedia;
    /**
     * Index the pager opens at, and afterwards the selected index. onPageSelected updates it, and
     * previewVideo hands it to each player through setPlayPosition.
     */
    private static int sCurrentPosition = -1;

    // Currently played video view
    private CoverImageVideoPlayer mCurrentVideoView;
    /**
     * Page view that holds mCurrentVideoView. It is set together with that field only when a video
     * is previewed with autoplay, and both are cleared together in onPageSelected.
     */
    private View mCurrentVideoViewLayout;
    /**
     * Value read from getPlayPosition in onPause and replayed by onResume; -1 means nothing is
     * pending.
     */
    private int mPositionWhenPaused = -1;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.media_preview_activity;
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void initData() {
        // A capacity of three matches the position % 3 slots.
        mPagerViews = new SparseArray<>(3);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparentForImageView(getActivity(), null);
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_nav_1);
        mToolbar.setTitleTextColor(UIUtils.getColor(R.color.white));

        HackyViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(mPagerAdapter);
        // Keeps one page alive on each side, which is what makes three mod-3 slots enough.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Selecting the item the pager already shows fires no onPageSelected, so for position 0
        // the callback is invoked by hand. Posting it defers the call until the pager has had a
        // chance to create page 0, because onPageSelected returns early while the slot is still
        // empty.
        if(sCurrentPosition == 0) {
            viewPager.post(() -> mOnPageChangeListener.onPageSelected(0));
        }else{
            // For any other index, the pager's own selection callback runs. If it fires before the
            // page exists, the slot lookup returns early and nothing autoplays.
            viewPager.setCurrentItem(sCurrentPosition);
        }
    }

    @Override
    public void onPause() {
        // Remember the play position and stop the video before going to background
        if(mCurrentVideoViewLayout != null && mCurrentVideoView != null){
            mPositionWhenPaused = mCurrentVideoView.getPlayPosition();
            resetVideoView(mCurrentVideoViewLayout);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes only when onPause saved a value; resetting the value to -1 keeps a second resume
        // from seeking again.
        if(mCurrentVideoView != null && mPositionWhenPaused >= 0){
            mCurrentVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
            // The same start button click that onPause made, so the video goes on again.
            resetVideoView(mCurrentVideoViewLayout);
        }
        super.onResume();
    }

    private void preview(View view, PSMedia media, boolean autoPlay){
        // Runs on every page build and every selection, so any download in SimpleFileDownloader is
        // cancelled before the new item loads.
        SimpleFileDownloader.get().cancel();

        // Anything that is not PSMedia.IMAGE is treated as a video.
        if(media.getMediaType() == PSMedia.IMAGE){
            previewImage(view, media);
        }else{
            previewVideo(view, media, autoPlay);
        }
    }

    /**
     * Clicks the page's start button instead of calling a play or stop method, so the player's own
     * click handling decides the effect. onPause, onResume and page changes all rely on this
     * toggle.
     */
    private void resetVideoView(View view){
        CoverImageVideoPlayer videoView = view.findViewById(R.id.videoView);
        videoView.getStartButton().performClick();
    }

    private void previewVideo(View view, PSMedia media, boolean autoPlay) {
        String coverUrl;
        // Local files win over remote URLs for both the cover and the video. If no thumbnail is
        // set at all, the video URL itself is used as the cover source.
        if (TextUtils.isEmpty(media.getLocalThumbnailPath())) {
            coverUrl = media.getRemoteThumbnailUrl();
        } else {
            coverUrl = media.getLocalThumbnailPath();
        }

        String url;
        if (TextUtils.isEmpty(media.getLocalPath())) {
            url = media.getRemoteUrl();
        } else {
            url = media.getLocalPath();
        }

        CoverImageVideoPlayer videoView = view.findViewById(R.id.videoView);
        videoView.loadCoverImage(TextUtils.isEmpty(coverUrl) ? url : coverUrl, 0);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(View.VISIBLE);

        videoView.setPlayTag("media_video");
        videoView.setAutoFullWithSize(true);
        videoView.setIsTouchWiget(false);
        videoView.setLooping(false);
        videoView.setNeedLockFull(true);
        // Uses the static selected index, not this page's position, so neighbour pages built by
        // the adapter carry the index of the page that was being viewed when they were built.
        videoView.setPlayPosition(sCurrentPosition);
        // Lazy setup only hands the URL to the player; the actual start happens when the start
        // button is clicked below or by the user.
        videoView.setUpLazy(url, true, null, null, "");
        videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoView.startWindowFullscreen(getActivity(), true, true);
            }
        });

        videoView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Unmutes the shared GSYVideoManager when playback is prepared inline. Entering
                // and leaving fullscreen also unmute, so the sound is on in every mode.
                if (!videoView.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(false);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);

            }

        });

        // Only onPageSelected passes true. Pages built by the adapter show their cover and wait, and
        // only the page that plays becomes the current video.
        if(autoPlay){
            mCurrentVideoViewLayout = view;
            mCurrentVideoView = videoView;
            videoView.getStartButton().performClick();
        }
    }

    private void previewImage(View view, PSMedia media) {
        final ProgressBar loadingProgressBar = view.findViewById(R.id.loading);
        loadingProgressBar.setVisibility(View.VISIBLE);

        final PhotoView previewView = view.findViewById(R.id.photoView);
        previewView.setMediumScale(2f);
        previewView.setMaximumScale(4f);

        String url;
        if (TextUtils.isEmpty(media.getLocalPath())) {
            url = media.getRemoteUrl();
        } else {
            url = media.getLocalPath();
        }
        // Loads the local file when there is one, otherwise the remote URL, and shows the default
        // image as a placeholder meanwhile.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.default_image))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingProgressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on to update the target itself. The
                        // listener only hides the spinner, on failure as well as on success.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(previewView);
    }

    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Zero pages when sMedia is null, for example after onDestroy or when the activity is
            // opened without startActivity.
            return sMedia == null ? 0 : sMedia.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PSMedia media = sMedia.get(position);
            View view;
            if(media.getMediaType() == PSMedia.IMAGE){
                // Photo and video items use different layouts; preview finds its views by id
                // inside whichever one was inflated.
                view = LayoutInflater.from(PSMediaPreviewActivity.this).inflate(R.layout.media_preview_photo_item, null);
            }else{
                view = LayoutInflater.from(PSMediaPreviewActivity.this).inflate(R.layout.media_preview_video_item, null);
            }
            container.addView(view);
            // Recorded before preview so that onPageSelected can find the page. Autoplay is false
            // here, so a video page only shows its cover until it is selected.
            mPagerViews.put(position % 3, view);
            preview(view, media, false);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the view; its mod-3 slot keeps the reference until a later page reuses
            // that slot.
            container.removeView((View) object);
        }
    };

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The title shows the 1-based position; for example, position 2 of 5 items reads 3/5.
            mToolbar.setTitle(String.format("%d/%d", (position + 1), sMedia.size()));
            sCurrentPosition = position;

            View view = mPagerViews.get(position % 3);
            if(view == null){
                return;
            }

            // Clicks the old video's start button and forgets it before the new page is previewed,
            // so only one page at a time is tracked as the current video.
            if(mCurrentVideoViewLayout != null){
                resetVideoView(mCurrentVideoViewLayout);
                mCurrentVideoView = null;
                mCurrentVideoViewLayout = null;
            }

            preview(view, sMedia.get(position), true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onDestroy() {
        // releaseAllVideos frees the shared GSY players, and clearing sMedia drops the static
        // reference to the caller's list.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        sMedia = null;
    }

    public static void startActivity(Context context, List<PSMedia> media, int position) {
        // A null or empty list is logged and nothing is started; the position is stored without a
        // range check.
        if(media == null || media.isEmpty()){
            Log.w(PSMediaPreviewActivity.class.getSimpleName(), "mediaData is null or empty");
            return;
        }
        PSMediaPreviewActivity.sMedia = media;
        PSMediaPreviewActivity.sCurrentPosition = position;
        context.startActivity(new Intent(context, PSMediaPreviewActivity.class));
    }
}
