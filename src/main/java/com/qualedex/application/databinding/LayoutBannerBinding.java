/*
 * Gives typed access to the banner layout: the root RelativeLayout, a LinearLayout, two switch
 * TextViews and a CoverImageVideoPlayer. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and either returns a complete binding or throws, naming the first id
 * it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.CoverImageVideoPlayer;

/**
 * Binds layout_banner (the product detail's images and video), whose root doubles as bannerLayout.
 */
public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final TextView btnSwitchImg;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final CoverImageVideoPlayer videoplayer;

  private LayoutBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerLayout,
      @NonNull TextView btnSwitch, @NonNull TextView btnSwitchImg, @NonNull LinearLayout llSwitch,
      @NonNull CoverImageVideoPlayer videoplayer) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnSwitch = btnSwitch;
    this.btnSwitchImg = btnSwitchImg;
    this.llSwitch = llSwitch;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a RelativeLayout.
    RelativeLayout bannerLayout = (RelativeLayout) rootView;

    int id;
    // Each lookup first stores its id, so a break out of this block leaves id holding the first
    // view that was missing; ids after it are not checked.
    missingId: {
      id = R.id.btn_switch;
      TextView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_switch_img;
      TextView btnSwitchImg = rootView.findViewById(id);
      if (btnSwitchImg == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = rootView.findViewById(id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      CoverImageVideoPlayer videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      return new LayoutBannerBinding((RelativeLayout) rootView, bannerLayout, btnSwitch,
          btnSwitchImg, llSwitch, videoplayer);
    }
    // Turns the numeric id into its full resource name for the message, so a missing
    // btn_switch_img is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
