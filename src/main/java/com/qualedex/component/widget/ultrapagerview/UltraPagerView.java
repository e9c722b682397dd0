package com.qualedex.component.widget.ultrapagerview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Horizontal banner: a ViewPager that turns its pages automatically (from the last back to the
 * first) and a row of indicator dots drawn over it.
 */
public class UltraPagerView extends FrameLayout {

    private final ViewPager mViewPager;
    private final FixedDurationScroller mScroller;
    private Indicator mIndicator;
    private float mRatio;
    private int mAutoScrollInterval;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mIndicator != null) {
                mIndicator.requestLayout();
                mIndicator.invalidate();
            }
            startAutoScroll();
        }
    };

    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null || adapter.getCount() < 2) {
                return;
            }
            mScroller.mFixed = true;
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            mScroller.mFixed = false;
            postDelayed(this, mAutoScrollInterval);
        }
    };

    public UltraPagerView(Context context) {
        this(context, null);
    }

    public UltraPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mScroller = new FixedDurationScroller(context);
        try {
            // ViewPager has no API for the page-change duration
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, mScroller);
        } catch (ReflectiveOperationException e) {
            // keep ViewPager's own scroller and duration
        }
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Pages always run horizontally; the value is accepted for callers.
     */
    public void setOrientation(int orientation) {
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mViewPager.getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(mDataObserver);
        }
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        mDataObserver.onChanged();
    }

    /**
     * Creates the indicator; style it through getIndicator() and add it with build().
     */
    public Indicator initIndicator() {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = new Indicator(getContext());
        return mIndicator;
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    /**
     * Pages do not wrap around when swiped; auto-scroll goes from the last page back to the first
     * either way.
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
    }

    /**
     * Turns to the next page every intervalMs; 0 stops. Paused while the user touches the pager.
     */
    public void setAutoScroll(int intervalMs) {
        mAutoScrollInterval = intervalMs;
        startAutoScroll();
    }

    /**
     * Pages fill the pager, so their ratio is the one setRatio gives the whole view.
     */
    public void setItemRatio(double ratio) {
    }

    /**
     * Height = width / ratio; 0 or less leaves the height to the layout.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    /**
     * Duration of an automatic page change.
     */
    public void setScrollTime(int ms) {
        mScroller.mDuration = ms;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoScrollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScrollTask);
        super.onDetachedFromWindow();
    }

    private void startAutoScroll() {
        removeCallbacks(mAutoScrollTask);
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mAutoScrollInterval > 0 && isAttachedToWindow() && adapter != null && adapter.getCount() > 1) {
            postDelayed(mAutoScrollTask, mAutoScrollInterval);
        }
    }

    private static final class FixedDurationScroller extends Scroller {
        int mDuration;
        boolean mFixed;

        FixedDurationScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // ViewPager's own easing
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mFixed && mDuration > 0 ? mDuration : duration);
        }
    }

    /**
     * Dots for the pages, the current one in the focus color. Chain the setters, then build().
     */
    public final class Indicator extends View implements ViewPager.OnPageChangeListener {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mFocusColor = Color.WHITE;
        private int mNormalColor = Color.GRAY;
        private int mRadius;
        private int mGravity;
        private final int[] mMargin = new int[4];
        private int mCurrent;

        Indicator(Context context) {
            super(context);
            mRadius = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        /**
         * Dots always sit in a row; the value is accepted for callers.
         */
        public Indicator setOrientation(int orientation) {
            return this;
        }

        public Indicator setFocusColor(int color) {
            mFocusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            mNormalColor = color;
            return this;
        }

        /**
         * Dot radius in px; dots are one radius apart.
         */
        public Indicator setRadius(int radiusPx) {
            mRadius = radiusPx;
            return this;
        }

        /**
         * Position in the pager, e.g. Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM.
         */
        public Indicator setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * Margins in px from the pager's edges.
         */
        public Indicator setMargin(int left, int top, int right, int bottom) {
            mMargin[0] = left;
            mMargin[1] = top;
            mMargin[2] = right;
            mMargin[3] = bottom;
            return this;
        }

        /**
         * Adds the indicator over the pages with the gravity and margins set so far.
         */
        public void build() {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
            params.setMargins(mMargin[0], mMargin[1], mMargin[2], mMargin[3]);
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.addOnPageChangeListener(this);
            mCurrent = mViewPager.getCurrentItem();
            UltraPagerView.this.removeView(this);
            UltraPagerView.this.addView(this, params);
        }

        private int count() {
            PagerAdapter adapter = mViewPager.getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = count();
            // e.g. 3 dots of radius 5: 3 * 10 + 2 * 5 = 40 px wide, 10 px high
            int width = count == 0 ? 0 : count * 2 * mRadius + (count - 1) * mRadius;
            setMeasuredDimension(width, count == 0 ? 0 : 2 * mRadius);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = count();
            for (int i = 0; i < count; i++) {
                mPaint.setColor(i == mCurrent ? mFocusColor : mNormalColor);
                canvas.drawCircle(mRadius + i * 3 * mRadius, mRadius, mRadius, mPaint);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
