/*
 * Wraps the base_ui_pull_list_activity layout: a RelativeLayout root with a RecyclerView, a
 * StatusLayout and an included toolbar layout exposed as a ToolbarBinding. bind checks
 * recyclerView, then status_layout, then toolbar_layout, wrapping the last in its own binding. It
 * throws naming the first id that is missing.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;

public final class BaseUiPullListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private BaseUiPullListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiPullListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUiPullListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view; parent only shapes layout params. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_ui_pull_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiPullListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout uses the id status_layout, not the statusLayout id that the base pull list
      // bindings look up, so the layouts are not interchangeable between these bindings.
      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives the included view, not rootView. Whatever it throws passes
      // through this method unchanged.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new BaseUiPullListActivityBinding((RelativeLayout) rootView, recyclerView, statusLayout,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
