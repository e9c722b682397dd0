/*
 * Holds the views of the dialog_update layout as public final fields: a title and a message text
 * view, negative and positive buttons, a bottom-bar LinearLayout and two views typed only as View.
 * inflate creates the tree and passes its root to bind, and bind can also be used on an existing
 * tree. The private constructor is reached only when every one of the seven lookups has found a
 * view.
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

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDialogNegative;

    @NonNull
    public final Button btnDialogPositive;

    @NonNull
    public final View dialogLine;

    @NonNull
    public final LinearLayout llDialogBottomBar;

    @NonNull
    public final TextView tvDialogMessage;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final View viewDialogLine;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogNegative,
            @NonNull Button btnDialogPositive, @NonNull View dialogLine,
            @NonNull LinearLayout llDialogBottomBar, @NonNull TextView tvDialogMessage,
            @NonNull TextView tvDialogTitle, @NonNull View viewDialogLine) {
        this.rootView = rootView;
        this.btnDialogNegative = btnDialogNegative;
        this.btnDialogPositive = btnDialogPositive;
        this.dialogLine = dialogLine;
        this.llDialogBottomBar = llDialogBottomBar;
        this.tvDialogMessage = tvDialogMessage;
        this.tvDialogTitle = tvDialogTitle;
        this.viewDialogLine = viewDialogLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from one and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // attaching with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each lookup overwrites id before searching, so after a break id still names the view
        // that failed; with both dialog_line and tv_dialog_title absent, dialog_line is reported
        // because it is checked third.
        missingId: {
            id = R.id.btn_dialog_negative;
            Button btnDialogNegative = rootView.findViewById(id);
            if (btnDialogNegative == null) {
                break missingId;
            }

            id = R.id.btn_dialog_positive;
            Button btnDialogPositive = rootView.findViewById(id);
            if (btnDialogPositive == null) {
                break missingId;
            }

            id = R.id.dialog_line;
            // Because the field is stored as plain View, any view class with this id passes, and
            // only absence fails the check.
            View dialogLine = rootView.findViewById(id);
            if (dialogLine == null) {
                break missingId;
            }

            id = R.id.ll_dialog_bottom_bar;
            LinearLayout llDialogBottomBar = rootView.findViewById(id);
            if (llDialogBottomBar == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message;
            TextView tvDialogMessage = rootView.findViewById(id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.view_dialog_line;
            View viewDialogLine = rootView.findViewById(id);
            if (viewDialogLine == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; binding a tree with another root type throws
            // ClassCastException.
            return new DialogUpdateBinding((LinearLayout) rootView, btnDialogNegative,
                    btnDialogPositive, dialogLine, llDialogBottomBar, tvDialogMessage,
                    tvDialogTitle, viewDialogLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
