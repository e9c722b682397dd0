/*
 * Wraps the divider layout's root view so callers can reach it through the ViewBinding interface;
 * inflate creates the view, while bind only wraps an existing one.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

/**
 * Binds base_ui_divider, a plain View with no children.
 */
public final class BaseUiDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BaseUiDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.base_ui_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiDividerBinding bind(@NonNull View rootView) {
    return new BaseUiDividerBinding(rootView);
  }
}
