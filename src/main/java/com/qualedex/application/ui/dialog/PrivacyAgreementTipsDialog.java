/*
 * A full-width privacy consent sheet pinned to the bottom of the screen, which the user can leave
 * only through its buttons because back presses and outside touches are disabled. Its body text is
 * HTML rendered from a string resource. One click handler dismisses the sheet and then calls the
 * optional caller listener for the agree or decline button. The link text opens a web page in the
 * application's current activity without closing the sheet.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;

public class PrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mPositiveClickListener;
    private View.OnClickListener mNotAgrreClickListener;

    public PrivacyAgreementTipsDialog(Activity activity) {
        super(activity, R.style.CommonBottomSlideDialog);
        initView();
    }

    public PrivacyAgreementTipsDialog(Activity activity, View.OnClickListener positiveListener) {
        this(activity);
        this.mPositiveClickListener = positiveListener;
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_privacy_agreement_tips);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Stretches the sheet to the window width and sizes it to its content, anchored at the
        // bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        TextView tv_agreement = findViewById(R.id.tv_register_cj_tips);
        // Html.fromHtml turns the resource's markup into styled text.
        tv_agreement.setText(Html.fromHtml(getContext().getString(R.string.privacy_content)));

        findViewById(R.id.tv_register_link).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each button dismisses before calling its listener, so a listener that shows another
        // dialog or finishes the activity acts after this sheet is closed.
        switch (view.getId()) {
            case R.id.btn_cancel: {
                dismiss();
                if (mNotAgrreClickListener != null) {
                    mNotAgrreClickListener.onClick(view);
                }
                break;
            }
            case R.id.btn_submit: {
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                break;
            }
            // Opens the page from the application's tracked current activity rather than the
            // dialog's own context. The sheet stays up, so the user still has to agree or decline.
            case R.id.tv_register_link: {
                AppController.startWebViewActivity(IpifaApplication.getInstance().getCurrentActivity(), "https://www.company.example/agreement/privacy");
                break;
            }
        }
    }

    /**
     * Either listener may be set after construction or left null. A null listener makes its button
     * only dismiss the sheet.
     */
    public void setAgreeActionListener(View.OnClickListener listener) {
        this.mPositiveClickListener = listener;
    }

    public void setNotAgreeActionListener(View.OnClickListener listener) {
        this.mNotAgrreClickListener = listener;
    }
}
