/*
 * Binds the dialog_wheel layout: two buttons, a title text view, a LinearLayout and a
 * WheelVerticalView become typed public fields under a LinearLayout root. inflate builds the tree
 * and calls bind, which checks every view before the private constructor runs, so an instance
 * always holds all five. bind can also be given a tree inflated elsewhere.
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
import com.qualedex.component.widget.wheelview.WheelVerticalView;

public final class DialogWheelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogBtnCancel;

    @NonNull
    public final Button dialogBtnEnsure;

    @NonNull
    public final LinearLayout dialogLayoutWheelview;

    @NonNull
    public final TextView dialogTvTitle;

    @NonNull
    public final WheelVerticalView dialogWheelview;

    private DialogWheelBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnCancel,
            @NonNull Button dialogBtnEnsure, @NonNull LinearLayout dialogLayoutWheelview,
            @NonNull TextView dialogTvTitle, @NonNull WheelVerticalView dialogWheelview) {
        this.rootView = rootView;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnEnsure = dialogBtnEnsure;
        this.dialogLayoutWheelview = dialogLayoutWheelview;
        this.dialogTvTitle = dialogTvTitle;
        this.dialogWheelview = dialogWheelview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWheelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups stop at the first missing view, so a tree without dialog_btn_ensure reports that
        // id even if dialog_wheelview is also absent.
        missingId: {
            id = R.id.dialog_btn_cancel;
            Button dialogBtnCancel = rootView.findViewById(id);
            if (dialogBtnCancel == null) {
                break missingId;
            }

            id = R.id.dialog_btn_ensure;
            Button dialogBtnEnsure = rootView.findViewById(id);
            if (dialogBtnEnsure == null) {
                break missingId;
            }

            id = R.id.dialog_layout_wheelview;
            LinearLayout dialogLayoutWheelview = rootView.findViewById(id);
            if (dialogLayoutWheelview == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            TextView dialogTvTitle = rootView.findViewById(id);
            if (dialogTvTitle == null) {
                break missingId;
            }

            id = R.id.dialog_wheelview;
            // The lookup result is assigned as WheelVerticalView, so a view with this id of some
            // other class throws ClassCastException rather than breaking out to the missing-view
            // message.
            WheelVerticalView dialogWheelview = rootView.findViewById(id);
            if (dialogWheelview == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new DialogWheelBinding((LinearLayout) rootView, dialogBtnCancel, dialogBtnEnsure,
                    dialogLayoutWheelview, dialogTvTitle, dialogWheelview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
