/*
 * Binds the product_manage_item layout, holding seven views under a LinearLayout root: two
 * buttons, an image view, a RelativeLayout and three text views. inflate builds the tree and hands
 * its root to bind; bind can also be given a root that already exists. bind finds the seven views
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. A
 * returned binding therefore never contains a null field.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class ProductManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final ImageView ivImg;

  /**
   * rlImage and ivImg are each looked up from the root. Whether the image sits inside this
   * RelativeLayout depends on the layout, not on anything checked in bind.
   */
  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only caller, and only after all seven views have been found.
   */
  private ProductManageItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnOn, @NonNull ImageView ivImg, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnOn = btnOn;
    this.ivImg = ivImg;
    this.rlImage = rlImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the new root is returned rather than the parent, and bind runs
    // on the right view. Attaching afterwards with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.product_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductManageItemBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be looked up. After a break, it names the
    // first view that was not found.
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView. A match of the wrong type causes a
      // ClassCastException instead of a null.
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = rootView.findViewById(id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ProductManageItemBinding((LinearLayout) rootView, btnEdit, btnOn, ivImg, rlImage,
          tvName, tvPrice, tvStatus);
    }
    // For example, with btn_edit, btn_on and iv_img present but rl_image absent, id holds
    // R.id.rl_image, that name goes into the message, and tv_name, tv_price and tv_status are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
