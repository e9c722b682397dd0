/*
 * Infers keyboard state from its own bottom edge across repeated onLayout passes. The first pass
 * records the bottom as a baseline and reports INIT. When the bottom later rises above the
 * baseline by more than a threshold, it reports HIDE and records that gap as the keyboard height.
 * When it comes back near the baseline, it reports SHOW. mShowed, mHided and mOffset carry this
 * state between passes. setAnimateLayout pauses the tracking, and changed/disChanged switch on a
 * looser rule for SHOW.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.component.utils.UIUtils;

public class KeyboardRelativeLayout extends RelativeLayout {

    /**
     * 布局高度变化时会多次回调 onLayout，
     * 为了避免多次回调
     * 使用一些变量进行控制回调状态
     */
    protected boolean mShowed;
    protected boolean mHided;
    /**
     * Baseline bottom, in pixels. It is set on the first layout and only raised afterwards.
     */
    protected int mOffset;

    /**
     * Recorded keyboard height. It stays 0 until setKeyboardHeight accepts a value.
     */
    protected int mHeight;
    /**
     * Floor for accepted heights and the fallback height. It is loaded lazily from resources on
     * first need.
     */
    protected int mMinHeight;

    /**
     * When true, SHOW also fires whenever the bottom is anywhere below the baseline, even if the
     * gap is at or above the threshold.
     */
    protected boolean mKeyboardEnable = false;

    private boolean mAnimate = false;

    private OnKeyBoardChangeListener mOnKeyBoardChangeListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int mThresholdHeight;

    /**
     * Read once and cached after it becomes positive.
     */
    private int mStatusBarHeight;

    public KeyboardRelativeLayout(Context context) {
        super(context);
        init();
    }

    public KeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mThresholdHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.key_board_change_threshold);
    }

    private void loadDefaultKeyboardHeight() {
        if (mMinHeight <= 0) {
            mMinHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.key_board_min_height);
        }
    }

    /**
     * 是否处于隐藏状态
     */
    public final boolean isHide() {
        return mHided;
    }

    /**
     * 开启键盘改变回调监听
     */
    public final void changed() {
        mKeyboardEnable = true;
    }

    /**
     * 关闭键盘改变回调监听
     */
    public final void disChanged() {
        mKeyboardEnable = false;
    }

    /**
     * 获取键盘高度，未记录时返回默认最小高度
     *
     * @return 键盘高度
     */
    public int getKeyboardHeight() {
        int height = mHeight;
        if (height <= 0) {
            loadDefaultKeyboardHeight();
            height = mMinHeight;
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, final int b) {
        try {
            // Exceptions from the normal layout are printed and swallowed, so the state tracking
            // below still runs.
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // While an animation is in progress, the bottom changes on every frame, so tracking is
        // skipped entirely and the state is left as it was.
        if (mAnimate) {
            return;
        }

        if (!mShowed) {

            mShowed = true;
            // 保存原本偏移量
            mOffset = b;

            if (mOnKeyBoardChangeListener != null) {
                // Posting to the main looper runs the listener after the current layout pass
                // returns, not inside onLayout.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mOnKeyBoardChangeListener.onKeyBoardStateChange(OnKeyBoardChangeListener.KEYBOARD_STATE_INIT);
                    }
                });
            }
        } else {
            if (mStatusBarHeight <= 0) {
                mStatusBarHeight = UIUtils.getStatusBarHeight();
            }

            //当从隐藏到显示的时候
            if ((b - mOffset) == mStatusBarHeight) {
            } else if (mOffset < b) {
                // 布局底部变大时更新原本偏移量
                mOffset = b;
            }
        }

        // 布局底部上移超过阈值，视为被隐藏
        if (mShowed && !mHided && (mOffset - b > mThresholdHeight)) {
            // Example: with a baseline of 1800 and a threshold of 200, a bottom of 1000 gives a
            // gap of 800, which is above 200, so HIDE is reported once and mHided blocks repeats.
            mHided = true;

            if (mOnKeyBoardChangeListener != null) {

                // Recording the height happens inside the posted task, so it uses the captured b
                // and happens only when a listener is set. A gap of 800 is stored if it exceeds
                // mMinHeight.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mOnKeyBoardChangeListener.onKeyBoardStateChange(OnKeyBoardChangeListener.KEYBOARD_STATE_HIDE);

                        // 保存下键盘高度
                        setKeyboardHeight(mOffset - b);
                    }
                });
            }
        }

        // 显示
        if (mShowed && mHided) {
            // Example: with a baseline of 1800 and a threshold of 200, a bottom of 1750 gives a
            // gap of 50, so SHOW fires. A bottom of 1000 also fires SHOW, but only when
            // mKeyboardEnable is true.
            if (((mOffset >= b) && ((mOffset - b) < mThresholdHeight))
                    || (mKeyboardEnable && mOffset > b)) {

                mHided = false;

                if (mOnKeyBoardChangeListener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mOnKeyBoardChangeListener.onKeyBoardStateChange(OnKeyBoardChangeListener.KEYBOARD_STATE_SHOW);
                        }
                    });
                }
            }
        }
    }

    /**
     * 是否动画中（为 true 时不处理布局变化）
     *
     * @param animate
     */
    public void setAnimateLayout(boolean animate) {
        mAnimate = animate;
    }

    /**
     * 设置键盘高度，不大于最小高度时忽略
     *
     * @param height
     */
    public void setKeyboardHeight(int height) {
        loadDefaultKeyboardHeight();
        // Heights at or below the floor are ignored. Example: with a floor of 300, a value of 250
        // leaves mHeight unchanged, so getKeyboardHeight still returns 300 if nothing was
        // recorded.
        if (height <= mMinHeight) {
            return;
        }
        mHeight = height;
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.mOnKeyBoardChangeListener = listener;
    }

    public interface OnKeyBoardChangeListener {

        /**
         * The state codes are negative so they stay distinct from any height value.
         */
        int KEYBOARD_STATE_INIT = -1;
        int KEYBOARD_STATE_HIDE = -3;
        int KEYBOARD_STATE_SHOW = -2;

        void onKeyBoardStateChange(int state);
    }
}
