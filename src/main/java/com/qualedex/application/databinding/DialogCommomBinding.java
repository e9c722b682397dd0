/*
 * Gathers the views of the dialog_commom layout into public final fields: a title and a message
 * text view, a negative and a positive button, a bottom-bar LinearLayout and two views typed only
 * as View. Views reach an instance through inflate, which creates the tree and calls bind, or
 * through bind on an existing tree. The private constructor runs only after all seven lookups
 * succeed, and getRoot gives back the LinearLayout at the top of the tree.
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

public final class DialogCommomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dialogBtnNegative;

    @NonNull
    public final Button dialogBtnPositive;

    @NonNull
    public final View dialogLine;

    @NonNull
    public final TextView dialogTvMessage;

    @NonNull
    public final TextView dialogTvTitle;

    @NonNull
    public final LinearLayout llDialogBottomBar;

    @NonNull
    public final View viewDialogLine;

    private DialogCommomBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnNegative,
            @NonNull Button dialogBtnPositive, @NonNull View dialogLine,
            @NonNull TextView dialogTvMessage, @NonNull TextView dialogTvTitle,
            @NonNull LinearLayout llDialogBottomBar, @NonNull View viewDialogLine) {
        this.rootView = rootView;
        this.dialogBtnNegative = dialogBtnNegative;
        this.dialogBtnPositive = dialogBtnPositive;
        this.dialogLine = dialogLine;
        this.dialogTvMessage = dialogTvMessage;
        this.dialogTvTitle = dialogTvTitle;
        this.llDialogBottomBar = llDialogBottomBar;
        this.viewDialogLine = viewDialogLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // comes back without them and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the call fails at addView, so callers that
        // attach must supply the parent.
        View root = inflater.inflate(R.layout.dialog_commom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in field order and stop at the first miss, so if dialog_line and
        // view_dialog_line are both absent, only dialog_line appears in the exception message.
        missingId: {
            id = R.id.dialog_btn_negative;
            Button dialogBtnNegative = rootView.findViewById(id);
            if (dialogBtnNegative == null) {
                break missingId;
            }

            id = R.id.dialog_btn_positive;
            Button dialogBtnPositive = rootView.findViewById(id);
            if (dialogBtnPositive == null) {
                break missingId;
            }

            id = R.id.dialog_line;
            // Because the field is typed as plain View, any view class carrying the dialog_line id
            // is accepted; only its absence can fail here.
            View dialogLine = rootView.findViewById(id);
            if (dialogLine == null) {
                break missingId;
            }

            id = R.id.dialog_tv_message;
            TextView dialogTvMessage = rootView.findViewById(id);
            if (dialogTvMessage == null) {
                break missingId;
            }

            id = R.id.dialog_tv_title;
            TextView dialogTvTitle = rootView.findViewById(id);
            if (dialogTvTitle == null) {
                break missingId;
            }

            id = R.id.ll_dialog_bottom_bar;
            LinearLayout llDialogBottomBar = rootView.findViewById(id);
            if (llDialogBottomBar == null) {
                break missingId;
            }

            id = R.id.view_dialog_line;
            View viewDialogLine = rootView.findViewById(id);
            if (viewDialogLine == null) {
                break missingId;
            }

            // Binding requires the root to be a LinearLayout; any other root type fails this cast
            // with ClassCastException.
            return new DialogCommomBinding((LinearLayout) rootView, dialogBtnNegative,
                    dialogBtnPositive, dialogLine, dialogTvMessage, dialogTvTitle,
                    llDialogBottomBar, viewDialogLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
