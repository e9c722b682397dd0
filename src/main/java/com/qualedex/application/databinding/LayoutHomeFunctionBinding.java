/*
 * Binds the layout_home_function layout, exposing its LinearLayout root both through getRoot and
 * as functionLayout, plus the TagGridView found by id. Both inflate overloads end in bind, which
 * throws naming the id if the grid is absent.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.TagGridView;

public final class LayoutHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final TagGridView tagGridView;

  private LayoutHomeFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionLayout, @NonNull TagGridView tagGridView) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.tagGridView = tagGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; attaching happens below so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.layout_home_function, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFunctionBinding bind(@NonNull View rootView) {
    // The root view itself is the function layout
    LinearLayout functionLayout = (LinearLayout) rootView;

    int id;
    // A null tagGridView breaks out of this block to the throw below; with only one lookup, the
    // reported id is always R.id.tagGridView.
    missingId: {
      id = R.id.tagGridView;
      TagGridView tagGridView = rootView.findViewById(id);
      if (tagGridView == null) {
        break missingId;
      }

      return new LayoutHomeFunctionBinding((LinearLayout) rootView, functionLayout, tagGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
