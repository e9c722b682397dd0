/*
 * Binds the views of the supplier_detail_activity layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which finds each required child by ID and passes them all to the private constructor. A
 * caller then reads the public fields and uses getRoot as the content to show. Every field is set
 * once and never changes, so one instance describes exactly one inflated tree. A view missing from
 * the tree ends binding with a NullPointerException naming that resource, and a root that is not
 * an InputAwareLayout fails on the cast.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.ui.widget.InputAwareLayout;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public final class SupplierDetailActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as rootLinearLayout.
   */
  @NonNull
  private final InputAwareLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot return one
   * view.
   */
  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private SupplierDetailActivityBinding(@NonNull InputAwareLayout rootView,
       @NonNull AppBarLayout appbarLayout, @NonNull Button btnFollow,
       @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
       @NonNull FrameLayout containerFrameLayout, @NonNull CircleImageView ivLogo,
       @NonNull RelativeLayout rlAvatar, @NonNull InputAwareLayout rootLinearLayout,
       @NonNull ToolbarHeaderContainer toolbarHeaderContainer, @NonNull TextView tvAuthStatus,
       @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnFollow = btnFollow;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.ivLogo = ivLogo;
    this.rlAvatar = rlAvatar;
    this.rootLinearLayout = rootLinearLayout;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
    this.tvAuthStatus = tvAuthStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached;
    // the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params, and attaching is done separately below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.supplier_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails and breaks out of the block
    // it still names the view that was missing.
    int id;
    // Each failed lookup jumps past the return to the error path below; lookups run in the listed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = rootView.findViewById(id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root is this view; a root of another type throws
      // ClassCastException here.
      InputAwareLayout rootLinearLayout = (InputAwareLayout) rootView;
      id = R.id.toolbar_header_container;
      ToolbarHeaderContainer toolbarHeaderContainer = rootView.findViewById(id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      TextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SupplierDetailActivityBinding((InputAwareLayout) rootView, appbarLayout, btnFollow,
          collapsingToolbarLayout, containerFrameLayout, ivLogo, rlAvatar, rootLinearLayout,
          toolbarHeaderContainer, tvAuthStatus, tvTitle);
    }
    // getResourceName gives the full name, so a missing tv_title yields "Missing required view
    // with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
