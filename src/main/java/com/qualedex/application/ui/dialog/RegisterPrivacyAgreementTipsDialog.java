/*
 * A centred registration agreement dialog that back presses and outside touches cannot cancel. It
 * shows HTML text from a string resource, with separate links to the user agreement and the
 * privacy agreement pages. Tapping a link opens its page through the application's current
 * activity and leaves the dialog showing. The close button only dismisses, and the cancel button
 * dismisses and then calls the single optional caller listener.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;

public class RegisterPrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mPositiveClickListener;
    private Activity mActivity;
    int mType;


    public RegisterPrivacyAgreementTipsDialog(Activity activity, int type) {
        super(activity, R.style.CommonDialog);
        mActivity = activity;
        mType = type;
        initView();
    }

    /**
     * Delegates to the two-argument constructor, so the views are built before the listener is
     * attached. The listener is read only when a button is clicked.
     */
    public RegisterPrivacyAgreementTipsDialog(Activity activity, View.OnClickListener listener, int type) {
        this(activity, type);
        this.mPositiveClickListener = listener;
        mType = type;
    }

    private void initView() {
        // Requested before setContentView, as the window requires, since this runs from the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_privacy_agreement_tips);

        TextView tv_content = findViewById(R.id.tv_register_cj_tips);

        tv_content.setText(Html.fromHtml(getContext().getString(R.string.register_user_agreement_content)));


        findViewById(R.id.tv_user_agreement_link).setOnClickListener(this);
        findViewById(R.id.tv_privacy_agreement_link).setOnClickListener(this);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the cancel button reaches the caller listener. The close button dismisses with no
        // callback, and the two links keep the dialog open.
        switch (view.getId()) {
            case R.id.tv_user_agreement_link: {
                AppController.openUserAgreementWebPage(IpifaApplication.getInstance().getCurrentActivity());
                break;
            }

            case R.id.tv_privacy_agreement_link: {
                AppController.openPrivacyAgreementWebPage(IpifaApplication.getInstance().getCurrentActivity());
                break;
            }
            case R.id.btn_cancel: {
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                break;
            }
            case R.id.btn_close:
                dismiss();
                break;
        }
    }


    /**
     * Replaces any listener passed to the constructor.
     */
    public void setAgreeActionListener(View.OnClickListener listener) {
        this.mPositiveClickListener = listener;
    }
}
