/*
 * Wraps the base_ui_activity_overlay layout, which has the same content_container, shadow_divider
 * and toolbar ids as the plain activity layout but a RelativeLayout root. inflate always calls
 * bind on the new root. bind resolves the three children, turning the divider into a
 * BaseUiDividerBinding, before it casts the root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.TitleCenterToolbar;

public final class BaseUiActivityOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final BaseUiDividerBinding shadowDivider;

  @NonNull
  public final TitleCenterToolbar toolbar;

  private BaseUiActivityOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull BaseUiDividerBinding shadowDivider,
      @NonNull TitleCenterToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.shadowDivider = shadowDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUiActivityOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_ui_activity_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiActivityOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the id just tried. For example, if
    // content_container is found but shadow_divider is not, the message names shadow_divider and
    // the toolbar is never looked up.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = rootView.findViewById(id);
      if (shadowDivider == null) {
        break missingId;
      }
      BaseUiDividerBinding binding_shadowDivider = BaseUiDividerBinding.bind(shadowDivider);

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type is only detected, as a
      // ClassCastException, after all three children were found.
      return new BaseUiActivityOverlayBinding((RelativeLayout) rootView, contentContainer,
          binding_shadowDivider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
