/*
 * Binds the product_detail_activity layout, a LinearLayout tree holding an app bar with a
 * collapsing toolbar, an included banner, action buttons, a StatusLayout and many TextViews. bind
 * looks up thirty child views by id in a fixed order. The banner is found as a plain View and
 * wrapped in its own LayoutBannerBinding, so its inner views are reached through that nested
 * object. The first missing id stops the search and is reported by resource name in a
 * NullPointerException; otherwise every view lands in a public final field. inflate produces the
 * tree from the layout and delegates to bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;

public final class ProductDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Not a view but a nested binding around the included banner layout. Reach the banner's children
   * through its fields, and its root view through its own getRoot.
   */
  @NonNull
  public final LayoutBannerBinding bannerView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnFollow;

  /**
   * Unlike btnContact, btnFollow and btnShop, this one is an ImageView rather than a Button, so
   * only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView btnGoTop;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * A LinearLayout container looked up by ll_have_images. It is a separate view from the
   * tvHaveImages text view, which has its own id.
   */
  @NonNull
  public final LinearLayout llHaveImages;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityUnit;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvExpectedPeriod;

  @NonNull
  public final TextView tvHaveImages;

  @NonNull
  public final TextView tvHaveStock;

  @NonNull
  public final TextView tvMinOrderCount;

  @NonNull
  public final TextView tvMinOrderCountUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPackingCount;

  @NonNull
  public final TextView tvPackingInstructions;

  @NonNull
  public final TextView tvPackingUnit;

  @NonNull
  public final TextView tvPeriodUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPropsBottom;

  @NonNull
  public final TextView tvPropsCover;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvSupportMix;

  /**
   * Private, so bind is the only caller. bind passes every argument only after its null check, and
   * in the same order as the fields are declared.
   */
  private ProductDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LayoutBannerBinding bannerView,
      @NonNull Button btnContact, @NonNull Button btnFollow, @NonNull ImageView btnGoTop,
      @NonNull Button btnShop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout containerFrameLayout, @NonNull LinearLayout llHaveImages,
      @NonNull StatusLayout statusLayout, @NonNull ToolbarHeaderContainer toolbarHeaderContainer,
      @NonNull TextView tvCapacity, @NonNull TextView tvCapacityUnit, @NonNull TextView tvColor,
      @NonNull TextView tvExpectedPeriod, @NonNull TextView tvHaveImages,
      @NonNull TextView tvHaveStock, @NonNull TextView tvMinOrderCount,
      @NonNull TextView tvMinOrderCountUnit, @NonNull TextView tvName,
      @NonNull TextView tvPackingCount, @NonNull TextView tvPackingInstructions,
      @NonNull TextView tvPackingUnit, @NonNull TextView tvPeriodUnit, @NonNull TextView tvPrice,
      @NonNull TextView tvPropsBottom, @NonNull TextView tvPropsCover, @NonNull TextView tvSize,
      @NonNull TextView tvStoreCount, @NonNull TextView tvSupportMix) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerView = bannerView;
    this.btnContact = btnContact;
    this.btnFollow = btnFollow;
    this.btnGoTop = btnGoTop;
    this.btnShop = btnShop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.llHaveImages = llHaveImages;
    this.statusLayout = statusLayout;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
    this.tvCapacity = tvCapacity;
    this.tvCapacityUnit = tvCapacityUnit;
    this.tvColor = tvColor;
    this.tvExpectedPeriod = tvExpectedPeriod;
    this.tvHaveImages = tvHaveImages;
    this.tvHaveStock = tvHaveStock;
    this.tvMinOrderCount = tvMinOrderCount;
    this.tvMinOrderCountUnit = tvMinOrderCountUnit;
    this.tvName = tvName;
    this.tvPackingCount = tvPackingCount;
    this.tvPackingInstructions = tvPackingInstructions;
    this.tvPackingUnit = tvPackingUnit;
    this.tvPeriodUnit = tvPeriodUnit;
    this.tvPrice = tvPrice;
    this.tvPropsBottom = tvPropsBottom;
    this.tvPropsCover = tvPropsCover;
    this.tvSize = tvSize;
    this.tvStoreCount = tvStoreCount;
    this.tvSupportMix = tvSupportMix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. For example, if
    // btn_follow is absent, appbarLayout through btnContact resolve, id becomes R.id.btn_follow,
    // and the exception names btn_follow. The remaining twenty-five views are never looked up.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      // Fetched as a plain View because the id belongs to the included layout's root; its typed
      // children are resolved by the LayoutBannerBinding.bind call next.
      View bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing banner root is reported by this method.
      // Anything LayoutBannerBinding.bind throws propagates out of this method unchanged, and the
      // lookups after it never run.
      LayoutBannerBinding bannerView_binding = LayoutBannerBinding.bind(bannerView);

      id = R.id.btn_contact;
      Button btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      // Looked up as an ImageView to match the field type; a view of an incompatible class under
      // this id would fail with ClassCastException at the assignment, not with the missing-id
      // error.
      id = R.id.btn_go_top;
      ImageView btnGoTop = rootView.findViewById(id);
      if (btnGoTop == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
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

      id = R.id.ll_have_images;
      LinearLayout llHaveImages = rootView.findViewById(id);
      if (llHaveImages == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_header_container;
      ToolbarHeaderContainer toolbarHeaderContainer = rootView.findViewById(id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      // Ids here mix underscored names such as tv_capacity with camel-case ones such as
      // tvCapacityUnit. A rename in the layout must match the exact R.id name used in each lookup,
      // or that lookup returns null and the exception fires.
      id = R.id.tvCapacityUnit;
      TextView tvCapacityUnit = rootView.findViewById(id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_expected_period;
      TextView tvExpectedPeriod = rootView.findViewById(id);
      if (tvExpectedPeriod == null) {
        break missingId;
      }

      id = R.id.tv_have_images;
      TextView tvHaveImages = rootView.findViewById(id);
      if (tvHaveImages == null) {
        break missingId;
      }

      id = R.id.tv_have_stock;
      TextView tvHaveStock = rootView.findViewById(id);
      if (tvHaveStock == null) {
        break missingId;
      }

      id = R.id.tv_min_order_count;
      TextView tvMinOrderCount = rootView.findViewById(id);
      if (tvMinOrderCount == null) {
        break missingId;
      }

      id = R.id.tvMinOrderCountUnit;
      TextView tvMinOrderCountUnit = rootView.findViewById(id);
      if (tvMinOrderCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_packing_count;
      TextView tvPackingCount = rootView.findViewById(id);
      if (tvPackingCount == null) {
        break missingId;
      }

      id = R.id.tv_packing_instructions;
      TextView tvPackingInstructions = rootView.findViewById(id);
      if (tvPackingInstructions == null) {
        break missingId;
      }

      id = R.id.tvPackingUnit;
      TextView tvPackingUnit = rootView.findViewById(id);
      if (tvPackingUnit == null) {
        break missingId;
      }

      id = R.id.tvPeriodUnit;
      TextView tvPeriodUnit = rootView.findViewById(id);
      if (tvPeriodUnit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_props_bottom;
      TextView tvPropsBottom = rootView.findViewById(id);
      if (tvPropsBottom == null) {
        break missingId;
      }

      id = R.id.tv_props_cover;
      TextView tvPropsCover = rootView.findViewById(id);
      if (tvPropsCover == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_store_count;
      TextView tvStoreCount = rootView.findViewById(id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_support_mix;
      TextView tvSupportMix = rootView.findViewById(id);
      if (tvSupportMix == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the rootView field and getRoot's return type;
      // any other root type throws ClassCastException here, after all thirty lookups have
      // succeeded.
      return new ProductDetailActivityBinding((LinearLayout) rootView, appbarLayout,
          bannerView_binding, btnContact, btnFollow, btnGoTop, btnShop, collapsingToolbarLayout,
          containerFrameLayout, llHaveImages, statusLayout, toolbarHeaderContainer, tvCapacity,
          tvCapacityUnit, tvColor, tvExpectedPeriod, tvHaveImages, tvHaveStock, tvMinOrderCount,
          tvMinOrderCountUnit, tvName, tvPackingCount, tvPackingInstructions, tvPackingUnit,
          tvPeriodUnit, tvPrice, tvPropsBottom, tvPropsCover, tvSize, tvStoreCount, tvSupportMix);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null. The
    // message then reads like "Missing required view with ID: " followed by a name of the form
    // package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
