/*
 * Debounces input using static timestamps taken from SystemClock.elapsedRealtime. Each check
 * returns true when the last accepted event was under 500 ms ago; otherwise it records the current
 * time and returns false. Key and touch checks share one timestamp, while clicks have their own.
 */
package com.qualedex.application.utils;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.qualedex.component.logger.Logger;

public class ViewUtils {

	private static final int TOUCH_COOL_DOWN_TIME = 500;
	private static final int DEFAULT_TOUCH_TIMESTAMP = -1;

	protected static final boolean DEBUG_ENABLED = false;

	/**
	 * -1 marks that no event has been seen yet, so the first check always passes.
	 */
	private static long mLastClickTime = DEFAULT_TOUCH_TIMESTAMP;
	private static long mLastTouchTime = DEFAULT_TOUCH_TIMESTAMP;

	public static final boolean checkDoubleKeyEvent(final KeyEvent event, final View source) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			final int keyCode = event.getKeyCode();
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				// Only ENTER key-down events count. For example, with presses at 1000 and 1300 ms,
				// the second returns true and leaves the timestamp unchanged, so a press at 1500
				// passes.
				if (mLastTouchTime != DEFAULT_TOUCH_TIMESTAMP
						&& SystemClock.elapsedRealtime() - mLastTouchTime < ViewUtils.TOUCH_COOL_DOWN_TIME) {
					Logger.e("ViewUtil", "too many key events " + source + " 0");
					return true;
				} else {
					mLastTouchTime = SystemClock.elapsedRealtime();
				}
			}
		}

		return false;
	}

	public static final boolean checkDoubleTouchEvent(final MotionEvent event, final View source) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mLastTouchTime != DEFAULT_TOUCH_TIMESTAMP
					&& SystemClock.elapsedRealtime() - mLastTouchTime < ViewUtils.TOUCH_COOL_DOWN_TIME) {
				Logger.e("ViewUtil", "too many touch events " + source + " 0");
				return true;
			} else {
				mLastTouchTime = SystemClock.elapsedRealtime();
			}
		}
		return false;
	}

	/**
	 * 避免重复点击
	 */
	public static final boolean checkDoubleClick() {
		// Clicks keep their own timestamp, independent of key and touch events.
		if (mLastClickTime != DEFAULT_TOUCH_TIMESTAMP
				&& SystemClock.elapsedRealtime() - mLastClickTime < ViewUtils.TOUCH_COOL_DOWN_TIME) {
			return true;
		} else {
			mLastClickTime = SystemClock.elapsedRealtime();
		}
		return false;
	}

}
