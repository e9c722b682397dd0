/*
 * An image view that, after drawing its image, overlays either a rounded "+N" badge in the
 * top-right corner or a centred play icon. The setters store the flags and the count, and onDraw
 * reads them. When both showMore and showPlayer are true, the badge is drawn.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualedex.application.R;

public class VideoImageView extends AppCompatImageView {

    private boolean showPlayer;
    private boolean showMore;
    private boolean showHide;
    private int moreCount;

    public VideoImageView(Context context) {
        super(context);
    }

    public VideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // showMore is checked first, so showPlayer only matters when showMore is false.
        if (showMore) {
            String more = "+" + moreCount;

            Paint paint = new Paint();
            paint.setTextSize(32f);
            paint.setStrokeWidth(2f);
            Rect rect = new Rect();
            paint.getTextBounds(more, 0, 2, rect);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fmt = paint.getFontMetrics();

            // The badge is 90 px wide and 60 px high, 20 px from the right edge and 30 px from the
            // top; with a width of 400 it spans 290 to 380 by 30 to 90, and a corner radius of 30
            // (half the height) makes both ends semicircles.
            RectF badgeRect = new RectF(getWidth() - 90 - 20, 30, getWidth() - 20, 90);

            paint.setColor(Color.parseColor("#66000000"));
            canvas.drawRoundRect(badgeRect, 30f, 30f, paint);

            // CENTER alignment draws the text around baseX, the badge's middle.
            float baseX = getWidth() - 20 - 45;
            // 60 is the badge's vertical middle, (30 + 90) / 2; adding half of ascent magnitude
            // minus descent lowers the baseline so the glyphs sit centred on that middle.
            float baseY = 60 + (Math.abs(fmt.ascent) - fmt.descent) / 2;
            paint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawText(more, baseX, baseY, paint);

        } else {
            if (showPlayer) {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.img_video_play_session);
                // Centred by subtracting half the bitmap size from half the view size, using
                // integer division, so odd sizes can land one pixel off.
                canvas.drawBitmap(bm, getWidth() / 2 - bm.getWidth() / 2, getHeight() / 2 - bm.getHeight() / 2, new Paint());
            }
        }
    }

    /**
     * The setters only store values; the drawing changes the next time onDraw runs.
     */
    public void setShowPlayer(boolean showPlayer) {
        this.showPlayer = showPlayer;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setShowHide(boolean showHide) {
        this.showHide = showHide;
    }

    public void setMoreCount(int moreCount) {
        this.moreCount = moreCount;
    }
}
