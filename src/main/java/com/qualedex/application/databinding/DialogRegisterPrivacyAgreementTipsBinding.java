/*
 * Turns the dialog_register_privacy_agreement_tips layout into one object with typed fields for
 * its two buttons, four text views, a bottom-bar LinearLayout and two views typed only as View.
 * inflate builds the tree and calls bind, and bind can also take an existing tree. bind finds all
 * nine views before calling the private constructor, so a held instance never has a null field,
 * and getRoot exposes the LinearLayout the fields were found under.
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

public final class DialogRegisterPrivacyAgreementTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final View dialogLine;

    @NonNull
    public final LinearLayout llDialogBottomBar;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvPrivacyAgreementLink;

    @NonNull
    public final TextView tvRegisterCjTips;

    @NonNull
    public final TextView tvUserAgreementLink;

    @NonNull
    public final View viewDialogLine;

    private DialogRegisterPrivacyAgreementTipsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull View dialogLine,
            @NonNull LinearLayout llDialogBottomBar, @NonNull TextView tvDialogTitle,
            @NonNull TextView tvPrivacyAgreementLink, @NonNull TextView tvRegisterCjTips,
            @NonNull TextView tvUserAgreementLink, @NonNull View viewDialogLine) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.dialogLine = dialogLine;
        this.llDialogBottomBar = llDialogBottomBar;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPrivacyAgreementLink = tvPrivacyAgreementLink;
        this.tvRegisterCjTips = tvRegisterCjTips;
        this.tvUserAgreementLink = tvUserAgreementLink;
        this.viewDialogLine = viewDialogLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRegisterPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent passed, the inflater has nothing to build root layout params from and
        // nothing to attach to, so the caller must place the returned root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegisterPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params, and attachment is done below; if attachToParent
        // is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.dialog_register_privacy_agreement_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegisterPrivacyAgreementTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Nine lookups share one id variable and stop at the first miss; with
        // tv_privacy_agreement_link and view_dialog_line both absent, the message names
        // tv_privacy_agreement_link, the sixth lookup, and the ninth is never tried.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            // btn_close is read as a Button here, so the view with that id in this layout must be
            // a Button, or the assignment throws ClassCastException.
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.dialog_line;
            View dialogLine = rootView.findViewById(id);
            if (dialogLine == null) {
                break missingId;
            }

            id = R.id.ll_dialog_bottom_bar;
            LinearLayout llDialogBottomBar = rootView.findViewById(id);
            if (llDialogBottomBar == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement_link;
            TextView tvPrivacyAgreementLink = rootView.findViewById(id);
            if (tvPrivacyAgreementLink == null) {
                break missingId;
            }

            id = R.id.tv_register_cj_tips;
            TextView tvRegisterCjTips = rootView.findViewById(id);
            if (tvRegisterCjTips == null) {
                break missingId;
            }

            id = R.id.tv_user_agreement_link;
            TextView tvUserAgreementLink = rootView.findViewById(id);
            if (tvUserAgreementLink == null) {
                break missingId;
            }

            id = R.id.view_dialog_line;
            View viewDialogLine = rootView.findViewById(id);
            if (viewDialogLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; other root types throw
            // ClassCastException.
            return new DialogRegisterPrivacyAgreementTipsBinding((LinearLayout) rootView, btnCancel,
                    btnClose, dialogLine, llDialogBottomBar, tvDialogTitle, tvPrivacyAgreementLink,
                    tvRegisterCjTips, tvUserAgreementLink, viewDialogLine);
        }
        // The numeric id is turned back into its resource name so the exception names the absent
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
