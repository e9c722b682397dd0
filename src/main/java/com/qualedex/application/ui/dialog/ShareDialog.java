/*
 * A bottom sheet offering three share targets and a cancel button. Each share button passes the
 * stored type, title, content, link, image link and listener to ShareSDKUtils.share, together with
 * its own platform constant. The fields come from the full constructors or the setters, and they
 * must be set before a button is tapped because onClick reads them at that moment. Every tap
 * closes the sheet, and touching outside it cancels it.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.sharesdk.framework.PlatformActionListener;

import com.qualedex.application.R;
import com.qualedex.application.utils.ShareSDKUtils;

/**
 * 分享框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to the share helper as the activity to share from.
     */
    private Activity mActivity;

    private int mType;

    private String mTitle, mContent, mUrl;
    /**
     * Null when the six-argument constructor is used, since it delegates with no image link.
     */
    private String mImgUrl;
    private PlatformActionListener mListener;


    public ShareDialog(Activity activity) {
        super(activity, R.style.CommonBottomSlideDialog);
        mActivity = activity;
        initView();
    }

    public ShareDialog(Activity activity, int type, String title, String content, String url, PlatformActionListener listener) {
        this(activity, type, title, content, url, null, listener);
    }


    /**
     * Calls the one-argument constructor first, so the layout and click handlers exist before the
     * share data is stored.
     */
    public ShareDialog(Activity activity, int type, String title, String content, String url, String imgUrl, PlatformActionListener listener) {
        this(activity);
        mType = type;
        mTitle = title;
        mContent = content;
        mUrl = url;
        mImgUrl = imgUrl;
        mListener = listener;
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);

        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_weixin_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Animation, gravity and size are set after setContentView, so the sheet slides in at the
        // bottom at full width and content height.
        getWindow().setWindowAnimations(R.style.PopupAnimationSlide);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // All three share calls pass false and the same stored fields; only the platform constant
        // differs.
        switch (view.getId()) {
            case R.id.tv_share_weixin: {
                ShareSDKUtils.share(mActivity, ShareSDKUtils.TYPE_WEIXIN, false, mType, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            }
            case R.id.tv_share_weixin_circle: {
                ShareSDKUtils.share(mActivity, ShareSDKUtils.TYPE_WEIXIN_CIRCLE, false, mType, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            }
            case R.id.tv_share_qq: {
                ShareSDKUtils.share(mActivity, ShareSDKUtils.TYPE_QQ, false, mType, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            }
            case R.id.btn_cancel: {
                dismiss();
                break;
            }
        }
        // Closes the sheet after any tap, including after a share call returns.
        dismiss();
    }

    /**
     * These setters only update fields, so a change takes effect on the next share tap, even while
     * the sheet is showing.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }
}
