/*
 * Wraps the register_seller_label_check_item layout, whose root is itself the label TextView.
 * inflate hands the inflated root to bind, and bind builds the binding without searching for
 * children.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class RegisterSellerLabelCheckItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private RegisterSellerLabelCheckItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSellerLabelCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSellerLabelCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_seller_label_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSellerLabelCheckItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done because the root is the label, so tvLabel and getRoot return the same
    // object. A root that is not a TextView throws ClassCastException.
    TextView tvLabel = (TextView) rootView;

    return new RegisterSellerLabelCheckItemBinding((TextView) rootView, tvLabel);
  }
}
