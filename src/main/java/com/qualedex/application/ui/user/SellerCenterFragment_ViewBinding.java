/*
 * Connects SellerCenterFragment's annotated fields to the views under the given root and sends
 * clicks on the avatar, the settings button and the two follow rows to the fragment's
 * onViewClicked. The constructor does every lookup and listener setup in one pass; unbind undoes
 * it once, clearing the fragment's fourteen view fields, detaching the four click listeners and
 * dropping its own references.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.TitleCenterToolbar;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public class SellerCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings cleared.
   */
  private SellerCenterFragment target;

  /**
   * Kept only so unbind can remove its click listener, as are the three view fields below.
   */
  private View ivAvatarView;

  private View btnSettingView;

  private View llFollowBrandView;

  private View llFollowProductView;

  /**
   * There is no decor-view overload here; the caller supplies the fragment's own view root, which
   * must contain every id looked up below.
   */
  public SellerCenterFragment_ViewBinding(final SellerCenterFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, naming the quoted field, so a layout out of
    // step with the fragment fails at binding rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleCenterToolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbarHeaderContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_header_container, "field 'toolbarHeaderContainer'", ToolbarHeaderContainer.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Clickable views are found first as plain View, stored for unbind, then cast for the fragment
    // field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // Debounced, so rapid repeat taps are not all delivered; all four views share onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    target.tvFollowBrandCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_brand_count, "field 'tvFollowBrandCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_brand, "field 'llFollowBrand' and method 'onViewClicked'");
    target.llFollowBrand = Utils.castView(view, R.id.ll_follow_brand, "field 'llFollowBrand'", LinearLayout.class);
    llFollowBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowProductCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_product_count, "field 'tvFollowProductCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_product, "field 'llFollowProduct' and method 'onViewClicked'");
    target.llFollowProduct = Utils.castView(view, R.id.ll_follow_product, "field 'llFollowProduct'", LinearLayout.class);
    llFollowProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFrameLayout = Utils.findRequiredViewAsType(source, R.id.containerFrameLayout, "field 'containerFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SellerCenterFragment target = this.target;
    // Guards a second call, which would otherwise dereference the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarLayout = null;
    target.toolbarHeaderContainer = null;
    target.collapsingToolbarLayout = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvEnterTime = null;
    target.btnSetting = null;
    target.rlProfile = null;
    target.tvFollowBrandCount = null;
    target.llFollowBrand = null;
    target.tvFollowProductCount = null;
    target.llFollowProduct = null;
    target.containerFrameLayout = null;

    // Detaching listeners stops them from calling back into the fragment after its fields are
    // cleared.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    llFollowBrandView.setOnClickListener(null);
    llFollowBrandView = null;
    llFollowProductView.setOnClickListener(null);
    llFollowProductView = null;
  }
}
