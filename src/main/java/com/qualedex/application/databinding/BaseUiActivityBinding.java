/*
 * Wraps the base_ui_activity layout: a LinearLayout root with a content FrameLayout, a
 * TitleCenterToolbar and an included divider. bind looks the three up in order, wraps the divider
 * view in its own BaseUiDividerBinding, and throws naming the first id it does not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.TitleCenterToolbar;

public final class BaseUiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final BaseUiDividerBinding shadowDivider;

  @NonNull
  public final TitleCenterToolbar toolbar;

  private BaseUiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull BaseUiDividerBinding shadowDivider,
      @NonNull TitleCenterToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.shadowDivider = shadowDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_ui_activity, parent, false);
    // The view is attached only after inflation, with attachToRoot false, so the returned
    // binding's root is the inflated layout itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      // The divider is fetched as a plain View because it is handed on to
      // BaseUiDividerBinding.bind. Callers reach its parts through the shadowDivider field.
      View shadowDivider = rootView.findViewById(id);
      if (shadowDivider == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar lookup. Anything it throws propagates out of this
      // method unchanged, and in that case a missing toolbar is never reported.
      BaseUiDividerBinding binding_shadowDivider = BaseUiDividerBinding.bind(shadowDivider);

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BaseUiActivityBinding((LinearLayout) rootView, contentContainer,
          binding_shadowDivider, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
