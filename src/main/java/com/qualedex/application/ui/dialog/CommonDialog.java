package com.qualedex.application.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.component.app.LaraDialog;

public class CommonDialog extends LaraDialog {

    private CharSequence mTitle;

    private CharSequence mContent;

    private CharSequence mNegative;

    private CharSequence mPositive;

    private View.OnClickListener mPositiveClickListener;

    private View.OnClickListener mNegativeClickListener;

    private TextView dialog_tv_title;

    private TextView dialog_tv_message;

    private Button dialog_btn_negative;

    private View dialog_line;

    private Button dialog_btn_positive;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public CommonDialog(Context context, CharSequence title, CharSequence content) {
        super(context, R.style.CommonDialog);
        this.mTitle = title;
        this.mContent = content;
    }

    public CommonDialog(Context context, int theme, CharSequence title, CharSequence content) {
        super(context, theme);
        this.mTitle = title;
        this.mContent = content;
    }

    /**
     * 初始化View,这个方法在手动设置LayoutResID后回调
     */
    @Override
    protected void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        dialog_tv_title = findViewById(R.id.dialog_tv_title);
        dialog_tv_message = findViewById(R.id.dialog_tv_message);
        dialog_btn_negative = findViewById(R.id.dialog_btn_negative);
        dialog_line = findViewById(R.id.dialog_line);
        dialog_btn_positive = findViewById(R.id.dialog_btn_positive);

        if (!TextUtils.isEmpty(mTitle)) {
            dialog_tv_title.setText(mTitle);
            dialog_tv_title.setVisibility(View.VISIBLE);
        } else {
            dialog_tv_title.setVisibility(View.GONE);
        }
        dialog_tv_message.setText(mContent);

        if (mPositiveClickListener != null) {
            dialog_btn_positive.setText(mPositive);
            dialog_btn_positive.setOnClickListener(mPositiveClickListener);
        } else {
            if (!TextUtils.isEmpty(mPositive)) {
                dialog_btn_positive.setText(mPositive);
            }
            dialog_btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (mNegativeClickListener != null) {
            dialog_btn_negative.setText(mNegative);
            dialog_btn_negative.setVisibility(View.VISIBLE);
            dialog_btn_negative.setOnClickListener(mNegativeClickListener);
        } else {
            dialog_btn_negative.setVisibility(View.GONE);
            dialog_btn_positive.setBackgroundResource(R.drawable.dialog_btn_single_bg);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getResources().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public void setContent(int messageId) {
        setContent(getContext().getResources().getString(messageId));
    }

    public void setContent(CharSequence content) {
        this.mContent = content;
    }

    public void setOnNegativeClick(int textId, View.OnClickListener listener) {
        mNegative = getContext().getResources().getString(textId);
        this.mNegativeClickListener = listener;
    }

    public void setOnNegativeClick(CharSequence negative, View.OnClickListener listener) {
        mNegative = negative;
        this.mNegativeClickListener = listener;
    }


    public void setOnPositiveClick(int textId, View.OnClickListener listener) {
        mPositive = getContext().getResources().getString(textId);
        this.mPositiveClickListener = listener;
    }

    public void setOnPositiveClick(CharSequence positive, View.OnClickListener listener) {
        mPositive = positive;
        this.mPositiveClickListener = listener;
    }

    /**
     * 在initView()前调用，设置自定义layout
     */
    @Override
    protected int onBindLayoutResId() {
        return R.layout.dialog_commom;
    }


    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mNegative;
        private CharSequence mPositive;

        private int mThemeId;

        private View.OnClickListener mPositiveClickListener;
        private View.OnClickListener mNegativeClickListener;

        private boolean mCancelable;

        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * Creates a builder for a dialog that uses the default theme.
         *
         * @param context the parent context
         */
        public Builder(final Context context) {
            this.mContext = context;
        }

        /**
         * Creates a builder for a dialog that uses an explicit theme
         * resource.
         *
         * @param context The parent context that will be used for
         *                retrieving resource values.
         * @param themeId The resource ID of the theme against which to inflate
         *                this dialog.
         */
        public Builder(final Context context, final int themeId) {
            this.mContext = context;
            this.mThemeId = themeId;
        }

        /**
         * Returns the context this builder was created with.
         */
        public Context getContext() {
            return this.mContext;
        }


        /**
         * Set the dialog title from a resource ID
         *
         * @param titleId
         */
        public Builder setTitle(final int titleId) {
            this.mTitle = getContext().getResources().getString(titleId);
            return Builder.this;
        }

        /**
         * Set the dialog title from String
         *
         * @param title
         */
        public Builder setTitle(final CharSequence title) {
            this.mTitle = title;
            return Builder.this;
        }

        /**
         * Set the dialog icon from a Drawable.
         * It is not used.
         *
         * @param icon
         */
        public Builder setIcon(final Drawable icon) {
            return Builder.this;
        }

        /**
         * Set the dialog icon from a resource ID.
         * It is not used.
         *
         * @param iconId
         */
        public Builder setIcon(final int iconId) {
            return Builder.this;
        }

        /**
         * Set the dialog message from a resource ID
         *
         * @param messageId
         */
        public Builder setMessage(final int messageId) {
            this.mMessage = getContext().getResources().getString(messageId);
            return Builder.this;
        }

        /**
         * Set the dialog message from String
         *
         * @param message
         */
        public Builder setMessage(final CharSequence message) {
            this.mMessage = message;
            return Builder.this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog
         * is pressed.
         *
         * @param textId   The resource id of the text to display in the positive
         *                 button
         * @param listener The {@link View.OnClickListener} to use.
         */
        public Builder setPositiveButton(final int textId, final View.OnClickListener listener) {
            this.mPositive = getContext().getResources().getString(textId);
            this.mPositiveClickListener = listener;
            return Builder.this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog
         * is pressed.
         *
         * @param text     The text to display in the positive button
         * @param listener The {@link View.OnClickListener} to use.
         */
        public Builder setPositiveButton(final CharSequence text, final View.OnClickListener listener) {
            this.mPositive = text;
            this.mPositiveClickListener = listener;
            return Builder.this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog
         * is pressed.
         *
         * @param textId   The resource id of the text to display in the negative
         *                 button
         * @param listener The {@link View.OnClickListener} to use.
         */
        public Builder setNegativeButton(final int textId, final View.OnClickListener listener) {
            this.mNegative = getContext().getResources().getString(textId);
            this.mNegativeClickListener = listener;
            return Builder.this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog is
         * pressed.
         *
         * @param text     The text to display in the negative button
         * @param listener The {@link View.OnClickListener} to use.
         */
        public Builder setNegativeButton(final CharSequence text, final View.OnClickListener listener) {
            this.mNegative = text;
            this.mNegativeClickListener = listener;
            return Builder.this;
        }

        /**
         * Sets whether the dialog is cancelable or not.  Default is false.
         */
        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        private DialogInterface.OnKeyListener mOnKeyListener;

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            this.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Create the {@link CommonDialog} with the values given.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(mContext, mThemeId, mTitle, mMessage);

            dialog.setCancelable(this.mCancelable);
            dialog.setOnNegativeClick(this.mNegative, this.mNegativeClickListener);
            dialog.setOnPositiveClick(this.mPositive, this.mPositiveClickListener);
            if (this.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            if (this.mOnCancelListener != null) {
                dialog.setOnCancelListener(this.mOnCancelListener);
            }
            if (this.mOnDismissListener != null) {
                dialog.setOnDismissListener(this.mOnDismissListener);
            }
            if (this.mOnKeyListener != null) {
                dialog.setOnKeyListener(this.mOnKeyListener);
            }
            return dialog;
        }

        /**
         * Creates a {@link CommonDialog} with the arguments supplied
         * to this builder and immediately displays this dialog
         *
         * @return The {@link CommonDialog} created by this builder.
         */
        public CommonDialog show() {
            final CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
