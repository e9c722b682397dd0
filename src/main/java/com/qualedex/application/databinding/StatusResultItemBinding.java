/*
 * Wraps the status_result_item layout, whose root is a StatusResultView from the app's widget
 * package. bind takes that root as the only view, so statusResultView and getRoot return the same
 * object.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.widget.StatusResultView;

public final class StatusResultItemBinding implements ViewBinding {
  @NonNull
  private final StatusResultView rootView;

  @NonNull
  public final StatusResultView statusResultView;

  private StatusResultItemBinding(@NonNull StatusResultView rootView,
      @NonNull StatusResultView statusResultView) {
    this.rootView = rootView;
    this.statusResultView = statusResultView;
  }

  @Override
  @NonNull
  public StatusResultView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item the parent's layout params.
    // addView attaches it only when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.status_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusResultItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of any other type throws ClassCastException here.
    StatusResultView statusResultView = (StatusResultView) rootView;

    return new StatusResultItemBinding((StatusResultView) rootView, statusResultView);
  }
}
