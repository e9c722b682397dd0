/*
 * Shows the about screen with a toolbar title and a logo image, and tapping the logo enough times
 * opens RuntimeActivity based on a per-instance tap count.
 */
package com.qualedex.application.ui.setting;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        setToolbarTitle(R.string.txt_about_us);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_about;
    }

    /**
     * Starts at zero for each new activity instance and is never reset, so the sixth tap and every
     * tap after it start RuntimeActivity.
     */
    int logoTapCount;

    /**
     * Opens the runtime screen after the logo has been tapped more than five times.
     */
    @OnClick(R.id.iv_logo)
    public void debug() {
        logoTapCount++;
        if (logoTapCount > 5) {
            startActivity(new Intent(getActivity(), RuntimeActivity.class));
        }
    }
}
