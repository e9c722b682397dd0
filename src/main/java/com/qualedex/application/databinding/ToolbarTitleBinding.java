/*
 * Binds the toolbar_title layout, a Toolbar root with a title TextView inside it. inflate creates
 * the tree and hands the root to bind, which casts the root to Toolbar and finds the title by ID;
 * without the title, binding fails with a NullPointerException naming it.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class ToolbarTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the root itself, so toolbar and getRoot return the same view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attachment is done by addView when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a Toolbar fails this cast with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarTitleBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
    // id here is always R.id.toolbar_title, the only lookup, so the message ends in
    // "<package>:id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
