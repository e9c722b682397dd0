/*
 * Binds the layout_home_banner layout, whose RelativeLayout root is exposed twice, as getRoot and
 * as bannerLayout, alongside the UltraPagerView found by id. Inflation feeds its root to bind,
 * which either builds the binding or throws naming the missing pager id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final UltraPagerView ultraviewpager;

  private LayoutHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull UltraPagerView ultraviewpager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ultraviewpager = ultraviewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, while parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // The root view itself is the banner layout
    RelativeLayout bannerLayout = (RelativeLayout) rootView;

    int id;
    // The cast above runs first, so a root that is not a RelativeLayout fails with
    // ClassCastException before the pager is looked up.
    missingId: {
      id = R.id.ultraviewpager;
      UltraPagerView ultraviewpager = rootView.findViewById(id);
      if (ultraviewpager == null) {
        break missingId;
      }

      // bannerLayout and rootView are the same instance, so both fields hold one view.
      return new LayoutHomeBannerBinding((RelativeLayout) rootView, bannerLayout, ultraviewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
