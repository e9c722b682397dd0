/*
 * Serves as an InputAwareLayout.InputView panel sized to the keyboard. show writes the given
 * height into the current layout params and reveals the first child and the view. hide sets the
 * view to GONE. isShowing reports whether the view is VISIBLE. Neither show nor hide reads the
 * immediate flag.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 输入法 键盘高度
 */
public class KeyboardHeightFrameLayout extends FrameLayout implements InputAwareLayout.InputView {

    public KeyboardHeightFrameLayout(Context context) {
        super(context);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void show(int height, boolean immediate) {
        // Changes the existing params object in place. The view must already have layout params
        // and at least one child, or the next lines throw.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        getChildAt(0).setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide(boolean immediate) {
        setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        // True only for VISIBLE. Both INVISIBLE and GONE count as not showing.
        return (getVisibility() == View.VISIBLE);
    }
}
