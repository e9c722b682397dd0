/*
 * Binds the product_item layout, a LinearLayout root holding an image view and two text views.
 * inflate builds the tree and passes its root to bind; bind can also be called on a root that
 * already exists. bind looks up the three views in order and throws a NullPointerException naming
 * the first one it cannot find, so a returned binding has no null fields.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root comes back rather than the parent. Attaching afterwards
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be looked up, so when a break happens it
    // names the missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. A view with this id of the wrong type
      // causes a ClassCastException rather than a null.
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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

      // Reached only after all three lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ProductItemBinding((LinearLayout) rootView, ivImg, tvName, tvPrice);
    }
    // For example, if iv_img is found but tv_name is absent, id holds R.id.tv_name, which is
    // converted to its resource name for the message, and the tv_price lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
