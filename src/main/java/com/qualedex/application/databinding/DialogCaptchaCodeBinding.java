/*
 * Collects the views of the dialog_captcha_code layout into one object whose public fields give
 * typed access to its buttons, image views and text field. inflate builds the view tree from that
 * layout and hands its root to bind, and bind can also be called alone on a tree that already
 * exists. Both paths end in the private constructor, so an instance only exists once every listed
 * view has been found, and getRoot returns the RelativeLayout that holds them.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class DialogCaptchaCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView checkCodeImageView;

    @NonNull
    public final EditText etCode;

    private DialogCaptchaCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
            @NonNull ImageView btnClose, @NonNull Button btnSubmit,
            @NonNull ImageView checkCodeImageView, @NonNull EditText etCode) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.checkCodeImageView = checkCodeImageView;
        this.etCode = etCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root;
        // attaching happens in the next step, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_captcha_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCaptchaCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each failed lookup breaks out of this block past the return, leaving id set to the view
        // that was absent; if btn_close and et_code are both missing, btn_close is reported
        // because it is checked earlier.
        missingId: {
            id = R.id.btn_change;
            Button btnChange = rootView.findViewById(id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.checkCodeImageView;
            ImageView checkCodeImageView = rootView.findViewById(id);
            if (checkCodeImageView == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            // The root of the bound tree must itself be a RelativeLayout, or this cast throws
            // ClassCastException even after all lookups succeeded.
            return new DialogCaptchaCodeBinding((RelativeLayout) rootView, btnChange, btnClose,
                    btnSubmit, checkCodeImageView, etCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
