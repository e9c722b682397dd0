/*
 * Binds the dialog_share layout: a cancel button and three text views become public fields beside
 * the LinearLayout root. inflate creates the tree and hands it to bind, and bind constructs the
 * object only after all four lookups succeed, so none of the fields is ever null.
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

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView tvShareQq;

    @NonNull
    public final TextView tvShareWeixin;

    @NonNull
    public final TextView tvShareWeixinCircle;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull TextView tvShareQq, @NonNull TextView tvShareWeixin,
            @NonNull TextView tvShareWeixinCircle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvShareQq = tvShareQq;
        this.tvShareWeixin = tvShareWeixin;
        this.tvShareWeixinCircle = tvShareWeixinCircle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root without attaching it; attachment happens
        // just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups follow field order and stop at the first gap; if tv_share_qq is missing,
        // tv_share_weixin and tv_share_weixin_circle are not checked at all.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tv_share_qq;
            TextView tvShareQq = rootView.findViewById(id);
            if (tvShareQq == null) {
                break missingId;
            }

            id = R.id.tv_share_weixin;
            TextView tvShareWeixin = rootView.findViewById(id);
            if (tvShareWeixin == null) {
                break missingId;
            }

            id = R.id.tv_share_weixin_circle;
            TextView tvShareWeixinCircle = rootView.findViewById(id);
            if (tvShareWeixinCircle == null) {
                break missingId;
            }

            // Binding needs a LinearLayout root; any other root type throws ClassCastException at
            // this cast.
            return new DialogShareBinding((LinearLayout) rootView, btnCancel, tvShareQq, tvShareWeixin,
                    tvShareWeixinCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
