/*
 * Inflates a footer with three panels: loading, a result showing two lines of text, and empty with
 * a title and a button. Each show method makes one panel visible, hides the other two with GONE,
 * and makes the whole view visible. hide only collapses the outer view. initView looks up every
 * child view once, in the constructor, so every later method depends on the layout containing
 * these ids.
 */
package com.qualedex.application.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualedex.application.R;

/**
 * 自定义状态视图(加载中-数据分析结果-数据不存在(包含错误提示文字&重试按钮))
 */
public class FooterStatusView extends FrameLayout {

    /**
     * Kept from the constructor so initView can inflate with the same context.
     */
    private Context mContext;

    private ProgressBar dialogProgressbar;
    private TextView dialogTipsMsg;

    private LinearLayout llLoading;
    private TextView tvSubtitle;
    private TextView tvSubtitleRemark;

    private LinearLayout llResult;

    private LinearLayout llEmpty;
    private TextView tv_empty_title;
    private Button tv_empty_btn;

    public FooterStatusView(Context context) {
        this(context, null);
    }

    public FooterStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children straight to this FrameLayout. It
        // must run before the findViewById calls below, or they all return null.
        LayoutInflater.from(mContext).inflate(R.layout.layout_footer_status,this);
        dialogProgressbar = findViewById(R.id.dialog_progressbar);
        dialogTipsMsg = findViewById(R.id.dialog_tips_msg);
        llLoading=findViewById(R.id.ll_loading);
        tvSubtitle=findViewById(R.id.tv_subtitle);
        tvSubtitleRemark=findViewById(R.id.tv_subtitle_remark);
        llResult=findViewById(R.id.ll_result);
        llEmpty=findViewById(R.id.ll_empty);
        tv_empty_title=findViewById(R.id.tv_empty_title);
        tv_empty_btn=findViewById(R.id.tv_empty_btn);
    }

    /**
     * The empty override discards any listener set on the footer itself, so clicks on the footer
     * as a whole are never delivered. The only click route is the empty panel's button, through
     * setEmptyClickListener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    }

    public void showLoading() {
        llLoading.setVisibility(VISIBLE);
        llResult.setVisibility(GONE);
        llEmpty.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Leaves the title and button text as they are: the layout's defaults, or whatever the last
     * showEmpty(String, String) set.
     */
    public void showEmpty(){
        llLoading.setVisibility(GONE);
        llResult.setVisibility(GONE);
        llEmpty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Text is written before the panels switch, so the result panel never appears with stale text.
     */
    public void showResult(String subtitle,String subtitleRemark){
        tvSubtitle.setText(subtitle);
        tvSubtitleRemark.setText(subtitleRemark);
        llLoading.setVisibility(GONE);
        llEmpty.setVisibility(GONE);
        llResult.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showEmpty(String title,String btnStr){
        tv_empty_title.setText(title);
        tv_empty_btn.setText(btnStr);
        llLoading.setVisibility(GONE);
        llResult.setVisibility(GONE);
        llEmpty.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Attaches the listener to the empty panel's button only, not to the panel or the footer.
     */
    public void setEmptyClickListener(OnClickListener listener){
        tv_empty_btn.setOnClickListener(listener);
    }

    /**
     * Child panel visibility is left untouched. Every show method resets all three panels, so the
     * next show chooses the panel again.
     */
    public void hide() {
        setVisibility(GONE);
    }

}
