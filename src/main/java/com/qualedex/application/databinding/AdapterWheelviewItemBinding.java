/*
 * Wraps the adapter_wheelview_item layout, whose root view is itself the title TextView, so the
 * binding holds one view under two names. inflate builds the view and passes it to bind, which
 * does no id lookup at all.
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

import java.util.Objects;

public final class AdapterWheelviewItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterWheelviewItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWheelviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWheelviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_wheelview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWheelviewItemBinding bind(@NonNull View rootView) {
    // Unlike the id-based binds, a null root fails here with a NullPointerException whose message
    // is "rootView". A root that is not a TextView fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TextView tvTitle = (TextView) rootView;

    return new AdapterWheelviewItemBinding((TextView) rootView, tvTitle);
  }
}
