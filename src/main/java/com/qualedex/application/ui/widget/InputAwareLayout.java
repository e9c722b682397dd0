/*
 * A LinearLayout that only adds the three standard constructors, plus the InputView contract for
 * panels shown in place of the keyboard.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 感知输入法的根布局；InputView 为可替代键盘显示的面板
 */
public class InputAwareLayout extends LinearLayout {

    public InputAwareLayout(Context context) {
        super(context);
    }

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * show takes the panel height and whether to show at once. hide takes the same immediate flag.
     */
    public interface InputView {
        void show(int height, boolean immediate);

        void hide(boolean immediate);

        boolean isShowing();
    }
}
