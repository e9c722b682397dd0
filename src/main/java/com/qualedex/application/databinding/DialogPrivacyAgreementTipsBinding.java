/*
 * Binds the dialog_privacy_agreement_tips layout: two buttons and three text views become public
 * fields of one object rooted at a LinearLayout. inflate turns the layout into a view tree and
 * passes it to bind, while bind alone suits a tree inflated elsewhere. Either way, the private
 * constructor only runs once every lookup has found its view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class DialogPrivacyAgreementTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView tvRegisterCjTips;

    @NonNull
    public final TextView tvRegisterLink;

    @NonNull
    public final TextView tvTitle;

    private DialogPrivacyAgreementTipsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextView tvRegisterCjTips,
            @NonNull TextView tvRegisterLink, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.tvRegisterCjTips = tvRegisterCjTips;
        this.tvRegisterLink = tvRegisterLink;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation and attachment are split so the root gets the parent's layout params; the
        // later addView is reached only when attachToParent is true, and then it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_privacy_agreement_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyAgreementTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Checks run in the order btn_cancel, btn_submit, tv_register_cj_tips, tv_register_link,
        // tv_title; a missing btn_submit stops the scan before the text views, so any later gaps
        // go unreported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tv_register_cj_tips;
            TextView tvRegisterCjTips = rootView.findViewById(id);
            if (tvRegisterCjTips == null) {
                break missingId;
            }

            id = R.id.tv_register_link;
            TextView tvRegisterLink = rootView.findViewById(id);
            if (tvRegisterLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a tree with any other root type throws
            // ClassCastException here.
            return new DialogPrivacyAgreementTipsBinding((LinearLayout) rootView, btnCancel,
                    btnSubmit, tvRegisterCjTips, tvRegisterLink, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
