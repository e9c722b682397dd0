// Stand-in for GSYVideoPlayer's GSYVideoManager (library not served here): tracks the one player that plays.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private GSYBaseVideoPlayer mPlayer;
    private boolean mNeedMute;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Only one player plays at a time: the one that played before goes back to its cover.
     */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer old = mPlayer;
        mPlayer = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    // No sound is played here; the wish is only kept.
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public static void releaseAllVideos() {
        instance().setCurrentPlayer(null);
    }
}
