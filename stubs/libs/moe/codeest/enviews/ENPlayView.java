// Stand-in for enviews' ENPlayView (library not served here): draws a play mark, or a pause mark when selected.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed white triangle, or two bars when selected, with no animation, unlike enviews'
 * view, which animates the change.
 */
public class ENPlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (isSelected()) {
            canvas.drawRect(w * 0.3f, h * 0.25f, w * 0.43f, h * 0.75f, mPaint);
            canvas.drawRect(w * 0.57f, h * 0.25f, w * 0.7f, h * 0.75f, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(w * 0.33f, h * 0.22f);
            mPath.lineTo(w * 0.78f, h * 0.5f);
            mPath.lineTo(w * 0.33f, h * 0.78f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
