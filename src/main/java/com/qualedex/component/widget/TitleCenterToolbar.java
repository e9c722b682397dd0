/*
 * Shows the toolbar title in a TextView centered across the toolbar instead of in Toolbar's
 * start-aligned title. init adds a RelativeLayout holding a single-line TextView and a hidden
 * ImageView, both centered in it. While centering is on, setTitle clears Toolbar's own title and
 * writes the center TextView, and getTitle reads it back, so callers see one title in either mode.
 * Text color and appearance setters apply to both title views, and setImageTitle replaces the text
 * with an image.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qualedex.component.R;

/**
 * 标题居中的Toolbar
 * setTitleCenter(true);
 */

public class TitleCenterToolbar extends Toolbar {

    /**
     * Field initializers run only after Toolbar's constructor returns, so during that constructor
     * this reads false and setTitle takes the non-centered branch.
     */
    private boolean mTitleCenter = true;
    public TextView mTitleTextView;
    public ImageView mTitleImageView;
    public RelativeLayout mRelativeLayout;

    public TitleCenterToolbar(Context context) {
        super(context);
        init();
    }

    public TitleCenterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // A title from XML was set by Toolbar's constructor before init(); it moves to the center.
        setTitle(super.getTitle());
        // The center TextView is not Toolbar's own title view, so the title appearance from XML, or
        // else from the theme's toolbar style, is applied to it explicitly.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, R.attr.toolbarStyle, 0);
        int titleTextAppearance = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
        int subtitleTextAppearance = a.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0);
        mTitleTextView.setTextAppearance(context, titleTextAppearance);
        setTitleTextAppearance(context, titleTextAppearance);
        setSubtitleTextAppearance(context, subtitleTextAppearance);
        a.recycle();
    }

    private void init() {
        mRelativeLayout = new RelativeLayout(getContext());
        // Toolbar.LayoutParams with Gravity.CENTER centers the container in the toolbar, and
        // MATCH_PARENT height lets its children center vertically.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        mTitleTextView = new TextView(getContext());
        mTitleTextView.setId(R.id.toolbar_center_title);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleTextView.setSingleLine();
        // Long titles stay on one line, keeping both ends and dropping text in the middle.
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mRelativeLayout.addView(mTitleTextView, lp1);

        // The image spans the container height, and CENTER_INSIDE scales it down to fit without
        // cropping.
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleImageView = new ImageView(getContext());
        mTitleImageView.setId(R.id.toolbar_center_image_title);
        mTitleImageView.setVisibility(View.GONE);
        mTitleImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRelativeLayout.addView(mTitleImageView, lp2);

        addView(mRelativeLayout, lp);
    }

    public void setTitleCenter(boolean titleCenter) {
        // The title is read under the old mode before the flag changes, then setTitle writes it
        // under the new one; e.g. a centered "Home" followed by setTitleCenter(false) moves "Home"
        // into Toolbar's own title and clears the center TextView.
        String title = getTitle() != null ? getTitle().toString() : "";
        mTitleCenter = titleCenter;
        if (TextUtils.isEmpty(title)) {
            title = getTitle() != null ? getTitle().toString() : "";
        }
        setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        // Routed through setTitle(CharSequence) so resource titles follow the current centering
        // mode too.
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleCenter) {
            // Toolbar's own title is cleared so the text appears only once, in the center.
            super.setTitle("");
            mTitleTextView.setText(title);
        } else {
            super.setTitle(title);
            // Null while Toolbar's constructor sets a title from XML, before init() has run.
            if (mTitleTextView != null) {
                mTitleTextView.setText("");
            }
        }
    }

    @Override
    public CharSequence getTitle() {
        if (mTitleCenter) {
            // While centered the text comes from the center TextView, so getTitle returns what
            // setTitle stored in either mode.
            return mTitleTextView.getText();
        } else {
            return super.getTitle();
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        mTitleTextView.setTextColor(color);
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
        mTitleTextView.setTextAppearance(context, resId);
    }

    public void setImageTitle(int resId) {
        // Clears the text title so only the image shows in the center.
        setTitle("");
        mTitleImageView.setImageResource(resId);
        mTitleImageView.setVisibility(View.VISIBLE);
    }
}
