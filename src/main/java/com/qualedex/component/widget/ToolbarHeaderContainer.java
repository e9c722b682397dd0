/*
 * Reports this layout's height to a registered callback when a size change alters it.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToolbarHeaderContainer extends LinearLayout {

    public interface HeightChangeCallback {

        void change(int height);
    }

    private int mHeight;
    private HeightChangeCallback mHeightChangeCallback;


    public ToolbarHeaderContainer(Context context) {
        super(context);
    }

    public ToolbarHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mHeight starts at 0 and is updated only while a callback is set, so heights seen before
        // registration are not recorded. Example: 0 to 120 calls change(120); a later width-only
        // change keeps h at 120 and calls nothing.
        if (mHeight != h) {
            if (mHeightChangeCallback != null) {
                mHeight = h;
                mHeightChangeCallback.change(h);
            }
        }
    }

    public void setHeightChangeCallback(HeightChangeCallback heightChangeCallback) {
        mHeightChangeCallback = heightChangeCallback;
    }
}
