/*
 * Binds the toolbar_transparent layout, whose only bound view is its TitleCenterToolbar root.
 * inflate builds the tree and bind wraps the root without any ID lookup, so binding fails only on
 * a null root or a root of another type.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.TitleCenterToolbar;

public final class ToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final TitleCenterToolbar rootView;

  /**
   * The root itself, stored twice, so this field and getRoot return one object.
   */
  @NonNull
  public final TitleCenterToolbar toolbar;

  private ToolbarTransparentBinding(@NonNull TitleCenterToolbar rootView,
      @NonNull TitleCenterToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public TitleCenterToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-ID path, so a null root is reported here under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TitleCenterToolbar.
    TitleCenterToolbar toolbar = (TitleCenterToolbar) rootView;

    return new ToolbarTransparentBinding((TitleCenterToolbar) rootView, toolbar);
  }
}
