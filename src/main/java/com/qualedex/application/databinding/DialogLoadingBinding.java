/*
 * Wraps the dialog_loading layout so callers get its progress bar and text view as typed fields
 * next to the LinearLayout root. inflate creates the tree and passes its root to bind, which looks
 * up both views and builds the instance only when both are present.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar dialogProgressbar;

    @NonNull
    public final TextView dialogTipsMsg;

    private DialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar dialogProgressbar, @NonNull TextView dialogTipsMsg) {
        this.rootView = rootView;
        this.dialogProgressbar = dialogProgressbar;
        this.dialogTipsMsg = dialogTipsMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the addView below then attaches it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // There are only two lookups, and the method stops at the first miss, so a tree lacking
        // both views reports dialog_progressbar and never dialog_tips_msg.
        missingId: {
            id = R.id.dialog_progressbar;
            ProgressBar dialogProgressbar = rootView.findViewById(id);
            if (dialogProgressbar == null) {
                break missingId;
            }

            id = R.id.dialog_tips_msg;
            TextView dialogTipsMsg = rootView.findViewById(id);
            if (dialogTipsMsg == null) {
                break missingId;
            }

            return new DialogLoadingBinding((LinearLayout) rootView, dialogProgressbar,
                    dialogTipsMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
