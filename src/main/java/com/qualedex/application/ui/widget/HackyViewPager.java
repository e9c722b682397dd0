/*
 * A ViewPager whose swipe paging can be switched off with setLocked. While locked, both touch
 * methods return false without calling ViewPager. When unlocked, an IllegalArgumentException from
 * ViewPager's intercept is caught and treated as no intercept.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止滑动的ViewPager；也吞掉 PhotoView 多指缩放时 ViewPager 抛出的 IllegalArgumentException
 */
public class HackyViewPager extends ViewPager {

    private boolean mLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLocked) {
            // Returning false leaves every touch to the child pages, so they still get their own
            // gestures while paging is locked.
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The gesture is not intercepted, so the touch stays with the child instead of
            // crashing.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short circuit means ViewPager never sees the touch while locked.
        return !mLocked && super.onTouchEvent(ev);
    }

    /**
     * @param locked true 时禁止手势滑动，setCurrentItem 仍可切换
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }
}
