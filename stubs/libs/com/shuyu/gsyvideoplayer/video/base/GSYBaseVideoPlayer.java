// Stand-in for GSYVideoPlayer's base player (library not served here): no decoding. It keeps the URL and
// a normal/playing/paused state, shows the cover while not started, and moves itself into the
// activity's content view for fullscreen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected long mSeekOnStart;
    // Kept as set: the stand-in has no gestures, no end of stream and no lock button to apply them to.
    protected boolean mLooping;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected View mThumbImageViewLayout;
    protected View mBottomContainer;

    private boolean mIfCurrentIsFullscreen;
    private ViewGroup mInlineParent;
    private int mInlineIndex;
    private ViewGroup.LayoutParams mInlineParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        // The controls go by the usual id names in getLayoutId()'s layout; missing ones are made here.
        mStartButton = findControl("start", new View(context));
        mTitleTextView = findControl("title", new TextView(context));
        mBackButton = findControl("back", new ImageView(context));
        mFullscreenButton = findControl("fullscreen", new ImageView(context));
        mThumbImageViewLayout = findControl("thumb", new FrameLayout(context));
        mBottomContainer = findControl("layout_bottom", new FrameLayout(context));
        mStartButton.setOnClickListener(v -> clickStartIcon());
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * The layout inflated into the player, or 0 for none.
     */
    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    private <T extends View> T findControl(String idName, T fallback) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null) {
            addView(fallback);
            return fallback;
        }
        return (T) view;
    }

    protected void setState(int state) {
        mCurrentState = state;
        // Cover until started; the bottom bar (with the fullscreen button) once started.
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        mBottomContainer.setVisibility(state == CURRENT_STATE_NORMAL ? INVISIBLE : VISIBLE);
        mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Nothing is prepared before playing anyway, so this is setUp.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    /**
     * Plays from the start (or from seekTo's position); without a URL nothing happens.
     */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        setState(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().setCurrentPlayer(this);
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Back to the cover; the URL stays set.
     */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    public void seekTo(long position) {
        mSeekOnStart = position;
    }

    /**
     * Moves this player over the whole content view of the activity; called again while full,
     * it goes back. The bars are left as they are.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
            return this;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        mInlineParent = (ViewGroup) getParent();
        mInlineIndex = mInlineParent.indexOfChild(this);
        mInlineParams = getLayoutParams();
        mInlineParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        mInlineParent.addView(this, mInlineIndex, mInlineParams);
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * There is no small window in this stand-in.
     */
    public void hideSmallVideo() {
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }
}
