/*
 * A modal wait indicator with a progress bar and an optional message line. Its layout is inflated
 * in the constructor, so the views exist before onCreate and before any setMessage call. The
 * nested Builder collects a context, theme, message and cancelable flag. Its create method builds
 * the dialog and applies those values, and show also displays it. Messages may be given as string
 * resource ids, which both the dialog and the builder resolve through the context's resources
 * before passing them to the CharSequence setter.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualedex.application.R;

/**
 * 加载等待框
 */
public class LoadingDialog extends Dialog {

    private TextView dialog_tips_msg;
    private ProgressBar dialog_progressbar;

    /**
     * Uses the shared dialog style, and the two-argument constructor does the rest of the setup.
     */
    public LoadingDialog(Context context) {
        this(context, R.style.CommonDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        // The no-title feature has to be requested before initView calls setContentView, because a
        // window rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_loading);
        dialog_tips_msg = findViewById(R.id.dialog_tips_msg);
        dialog_progressbar = findViewById(R.id.dialog_progressbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    /**
     * The null check makes the call do nothing if the layout has no tips view. Otherwise the
     * message line is made visible even when the text is null or empty.
     */
    public void setMessage(CharSequence message) {
        if (dialog_tips_msg != null) {
            dialog_tips_msg.setVisibility(View.VISIBLE);
            dialog_tips_msg.setText(message);
        }
    }

    public static class Builder {

        private Context mContext;
        private int mThemeId;
        private CharSequence mMessage;
        private boolean mCancelable;

        /**
         * Leaves mThemeId at 0 and mCancelable false. So create passes theme 0, not the shared
         * style used by LoadingDialog(Context), and the dialog is not cancelable unless
         * setCancelable is called.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public Builder(Context context, int themeId) {
            this.mContext = context;
            this.mThemeId = themeId;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setMessage(int resId) {
            return setMessage(getContext().getResources().getString(resId));
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext, mThemeId);
            dialog.setCancelable(mCancelable);
            // The message is always applied, so a builder with no message still shows the message
            // view, with null text.
            dialog.setMessage(mMessage);
            return dialog;
        }

        public LoadingDialog show() {
            LoadingDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
