/*
 * Wraps the supplier_item layout, a LinearLayout root with a shop button, an avatar and four text
 * views, in typed fields. inflate builds the tree and passes its root to bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all six are found. Holding one
 * binding per inflated tree lets a caller keep the fields instead of searching the tree each time
 * it fills the views.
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
import com.qualedex.component.widget.CircleImageView;

public final class SupplierItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvFollowTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductCount;

  private SupplierItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnShop,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvFollowTime, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.ivAvatar = ivAvatar;
    this.tvFollowTime = tvFollowTime;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; when attachToParent is true the view is added by addView
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.supplier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_follow_time;
      TextView tvFollowTime = rootView.findViewById(id);
      if (tvFollowTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SupplierItemBinding((LinearLayout) rootView, btnShop, ivAvatar, tvFollowTime,
          tvLabel, tvName, tvProductCount);
    }
    // Turns the numeric ID into its resource name, for example "<package>:id/tv_label", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
