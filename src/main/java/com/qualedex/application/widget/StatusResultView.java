/*
 * A frame that inflates one layout holding three panels (loading, result and empty) and shows one
 * of them at a time. Each show method sets all three panel visibilities and makes the frame itself
 * visible. hide only makes the frame gone and leaves the panel states for the next show call. The
 * show methods that take text hide any label whose text is null or empty.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualedex.application.R;

public class StatusResultView extends FrameLayout {

    /**
     * Loading panel and its children.
     */
    private ProgressBar dialogProgressbar;
    private TextView dialogTipsMsg;  // 显示状态
    private LinearLayout llLoading;

    /**
     * Result panel: a subtitle and a remark line.
     */
    private TextView tvSubtitle;
    private TextView tvSubtitleRemark;
    private LinearLayout llResult;

    /**
     * Empty panel: a title and a button whose text comes from the message argument.
     */
    private LinearLayout llEmpty;
    private TextView tv_empty_title;
    private Button tv_empty_btn;

    /**
     * Used only by initView to get a LayoutInflater.
     */
    private Context mContext;

    public StatusResultView(Context context) {
        this(context, null);
    }

    public StatusResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors call this one, so the layout is inflated whether the view is built
     * in code or from XML.
     */
    public StatusResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // With this as the root, the inflated children are attached to the frame, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(mContext).inflate(R.layout.layout_status_result, this);

        dialogProgressbar = findViewById(R.id.dialog_progressbar);
        dialogTipsMsg = findViewById(R.id.dialog_tips_msg);
        llLoading = findViewById(R.id.ll_loading);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        tvSubtitleRemark = findViewById(R.id.tv_subtitle_remark);
        llResult = findViewById(R.id.ll_result);
        llEmpty = findViewById(R.id.ll_empty);
        tv_empty_title = findViewById(R.id.tv_empty_title);
        tv_empty_btn = findViewById(R.id.tv_empty_btn);
    }

    /**
     * 显示加载中状态信息
     */
    public void showLoading() {
        llLoading.setVisibility(View.VISIBLE);
        llResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        // The frame must be made visible again because an earlier hide may have set it to gone.
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示空数据状态信息
     */
    public void showEmpty() {
        // Unlike showEmpty(title, message), this keeps the title and button text and visibility
        // from any earlier call.
        llLoading.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示结果数据状态信息
     *
     * @param title
     * @param message
     */
    public void showResult(String title, String message) {
        // TextUtils.isEmpty treats null and "" the same, so either one hides the subtitle; its old
        // text stays but is not shown.
        if (TextUtils.isEmpty(title)) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setText(title);
            tvSubtitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(message)) {
            tvSubtitleRemark.setVisibility(View.GONE);
        } else {
            tvSubtitleRemark.setText(message);
            tvSubtitleRemark.setVisibility(View.VISIBLE);
        }

        llLoading.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
    }

    /**
     * 显示空数据状态信息
     *
     * @param title
     * @param message
     */
    public void showEmpty(String title, String message) {
        if (TextUtils.isEmpty(title)) {
            tv_empty_title.setVisibility(View.GONE);
        } else {
            tv_empty_title.setText(title);
            tv_empty_title.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(message)) {
            // With no message the button is gone, so a listener set through setEmptyClickListener
            // cannot be reached.
            tv_empty_btn.setVisibility(View.GONE);
        } else {
            tv_empty_btn.setText(message);
            tv_empty_btn.setVisibility(View.VISIBLE);
        }

        llLoading.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);

        setVisibility(View.VISIBLE);
    }

    /**
     * The listener goes on the empty-state button, the only click target this view wires up.
     */
    public void setEmptyClickListener(OnClickListener listener) {
        tv_empty_btn.setOnClickListener(listener);
    }

    /**
     * 隐藏
     */
    public void hide() {
        // The panel visibilities are kept, but every show method sets all three again.
        setVisibility(View.GONE);
    }

    /**
     * Listeners on the frame itself are ignored, so a caller that wants clicks must use
     * setEmptyClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // doNothing
    }
}
