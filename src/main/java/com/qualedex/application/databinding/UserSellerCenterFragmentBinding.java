/*
 * Binds the views of the user_seller_center_fragment layout to typed, final fields. inflate turns
 * the layout into a view tree and passes its root to bind. bind looks up each of the thirteen
 * children by id, stops at the first one that is absent, and otherwise builds the object through
 * the private constructor. getRoot then gives back the same root for the caller to return or
 * attach.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public final class UserSellerCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llFollowBrand;

  @NonNull
  public final LinearLayout llFollowProduct;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  @NonNull
  public final TextView tvEnterTime;

  @NonNull
  public final TextView tvFollowBrandCount;

  @NonNull
  public final TextView tvFollowProductCount;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private UserSellerCenterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnSetting,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout containerFrameLayout, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llFollowBrand, @NonNull LinearLayout llFollowProduct,
      @NonNull RelativeLayout rlProfile, @NonNull ToolbarHeaderContainer toolbarHeaderContainer,
      @NonNull TextView tvEnterTime, @NonNull TextView tvFollowBrandCount,
      @NonNull TextView tvFollowProductCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnSetting = btnSetting;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.ivAvatar = ivAvatar;
    this.llFollowBrand = llFollowBrand;
    this.llFollowProduct = llFollowProduct;
    this.rlProfile = rlProfile;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
    this.tvEnterTime = tvEnterTime;
    this.tvFollowBrandCount = tvFollowBrandCount;
    this.tvFollowProductCount = tvFollowProductCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSellerCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSellerCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent supply layout params without
    // adding the view. The return value is therefore always the layout's root.
    View root = inflater.inflate(R.layout.user_seller_center_fragment, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent; otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSellerCenterFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in a fixed order, which decides which id is reported when several are missing.
    // The generic findViewById result is cast to each declared type, such as CircleImageView or
    // ToolbarHeaderContainer. A view of a different class under that id throws ClassCastException
    // instead of reaching the error below.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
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

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_follow_brand;
      LinearLayout llFollowBrand = rootView.findViewById(id);
      if (llFollowBrand == null) {
        break missingId;
      }

      id = R.id.ll_follow_product;
      LinearLayout llFollowProduct = rootView.findViewById(id);
      if (llFollowProduct == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_header_container;
      ToolbarHeaderContainer toolbarHeaderContainer = rootView.findViewById(id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_enter_time;
      TextView tvEnterTime = rootView.findViewById(id);
      if (tvEnterTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_brand_count;
      TextView tvFollowBrandCount = rootView.findViewById(id);
      if (tvFollowBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_product_count;
      TextView tvFollowProductCount = rootView.findViewById(id);
      if (tvFollowProductCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of any other class throws
      // ClassCastException here.
      return new UserSellerCenterFragmentBinding((LinearLayout) rootView, appbarLayout, btnSetting,
          collapsingToolbarLayout, containerFrameLayout, ivAvatar, llFollowBrand, llFollowProduct,
          rlProfile, toolbarHeaderContainer, tvEnterTime, tvFollowBrandCount, tvFollowProductCount,
          tvName);
    }
    // id is the one whose lookup failed. For example, with appbarLayout and btn_setting present
    // but collapsing_toolbar_layout absent, the message names collapsing_toolbar_layout, and no
    // later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
