/*
 * Binds the views of a product detail screen into the fields of a ProductDetailActivity and wires
 * its shop, contact and follow buttons to the activity's onViewClicked. The constructor looks up
 * each view by resource id under a root view and stores it on the activity, while unbind reverses
 * this. Unbind may be called only once per binding, and it must run before the activity drops its
 * views so that no listener keeps the activity reachable.
 */
package com.qualedex.application.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.ui.widget.CoverImageVideoPlayer;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.TitleCenterToolbar;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. A null value marks that unbind has already run.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener again. The same holds for the two
   * button views below.
   */
  private View btnShopView;

  private View btnContactView;

  private View btnFollowView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * can be found.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong class throws immediately.
    // Because fields are assigned in order, the fields bound before the failing one stay set.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
    // The layout id is videoplayer while the field is mGSYVideoPlayer, so renaming either one
    // requires updating this line.
    target.mGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mGSYVideoPlayer'", CoverImageVideoPlayer.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.ll_switch = Utils.findRequiredView(source, R.id.ll_switch, "field 'll_switch'");
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", TextView.class);
    target.btn_switch_img = Utils.findRequiredViewAsType(source, R.id.btn_switch_img, "field 'btn_switch_img'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvMinOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_min_order_count, "field 'tvMinOrderCount'", TextView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
    target.tvSupportMix = Utils.findRequiredViewAsType(source, R.id.tv_support_mix, "field 'tvSupportMix'", TextView.class);
    target.tvHaveStock = Utils.findRequiredViewAsType(source, R.id.tv_have_stock, "field 'tvHaveStock'", TextView.class);
    target.tvExpectedPeriod = Utils.findRequiredViewAsType(source, R.id.tv_expected_period, "field 'tvExpectedPeriod'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    target.tvPackingCount = Utils.findRequiredViewAsType(source, R.id.tv_packing_count, "field 'tvPackingCount'", TextView.class);
    target.tvPropsCover = Utils.findRequiredViewAsType(source, R.id.tv_props_cover, "field 'tvPropsCover'", TextView.class);
    target.tvPropsBottom = Utils.findRequiredViewAsType(source, R.id.tv_props_bottom, "field 'tvPropsBottom'", TextView.class);
    target.llHaveImages = Utils.findRequiredViewAsType(source, R.id.ll_have_images, "field 'llHaveImages'", LinearLayout.class);
    target.tvHaveImages = Utils.findRequiredViewAsType(source, R.id.tv_have_images, "field 'tvHaveImages'", TextView.class);
    target.tvPackingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_packing_instructions, "field 'tvPackingInstructions'", TextView.class);
    target.btnGoTop = Utils.findRequiredViewAsType(source, R.id.btn_go_top, "field 'btnGoTop'", ImageView.class);
    // The three clickable buttons share this variable. Each is found first, then cast for its
    // field, then stored for unbind, and only then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", Button.class);
    btnShopView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity must
    // tell the buttons apart by the view it receives. The debouncing listener drops extra clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups come after the buttons, so a missing toolbar id throws only after the button
    // listeners are already attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleCenterToolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarHeaderContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_header_container, "field 'toolbarHeaderContainer'", ToolbarHeaderContainer.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // This is a second AppBarLayout under a different id from appbar above. The two fields refer
    // to separate views and must not be swapped.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.containerFrameLayout = Utils.findRequiredViewAsType(source, R.id.containerFrameLayout, "field 'containerFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so a second call to unbind finds
    // null and throws instead of clearing twice.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor, so the activity no longer holds views after
    // unbinding.
    target.statusLayout = null;
    target.bannerLayout = null;
    target.mGSYVideoPlayer = null;
    target.ll_switch = null;
    target.btn_switch = null;
    target.btn_switch_img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvMinOrderCount = null;
    target.tvStoreCount = null;
    target.tvSupportMix = null;
    target.tvHaveStock = null;
    target.tvExpectedPeriod = null;
    target.tvCapacity = null;
    target.tvPackingCount = null;
    target.tvPropsCover = null;
    target.tvPropsBottom = null;
    target.llHaveImages = null;
    target.tvHaveImages = null;
    target.tvPackingInstructions = null;
    target.btnGoTop = null;
    target.btnShop = null;
    target.btnContact = null;
    target.btnFollow = null;
    target.toolbar = null;
    target.appbar = null;
    target.toolbarHeaderContainer = null;
    target.collapsingToolbarLayout = null;
    target.appbarLayout = null;
    target.containerFrameLayout = null;

    // Removing each listener matters because the anonymous listeners capture the target activity.
    // Without this, a button that outlives the binding would keep the activity reachable and could
    // still call onViewClicked.
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    btnContactView.setOnClickListener(null);
    btnContactView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
  }
}
