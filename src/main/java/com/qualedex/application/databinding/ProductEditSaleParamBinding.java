/*
 * Binds the product_edit_sale_param layout to typed fields, covering eighteen child views, some of
 * them custom widget types. inflate builds the tree and hands its root to bind; bind can also be
 * called on a root that already exists. bind finds each view in a fixed order, and the first
 * missing one ends the process with a NullPointerException that names its id. Because of that, a
 * returned binding never holds a null field.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.view.TagCloudView;
import com.qualedex.component.widget.ClearEditText;

/**
 * Each public field points at one view inside the tree rooted at rootView. Radio buttons and radio
 * groups are looked up separately, and nothing here checks that a button actually sits inside a
 * given group.
 */
public final class ProductEditSaleParamBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddColor;

  @NonNull
  public final Button btnAddSize;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TagCloudView colorTagCloudView;

  @NonNull
  public final ClearEditText etColor;

  @NonNull
  public final EditText etExpectedPeriod;

  @NonNull
  public final EditText etMinOrderCount;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ClearEditText etSize;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbTypeNormal;

  @NonNull
  public final RadioButton rbTypeWm;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgHaveStock;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TagCloudView sizeTagCloudView;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, and only once all eighteen views have been found.
   */
  private ProductEditSaleParamBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddColor,
      @NonNull Button btnAddSize, @NonNull Button btnNext, @NonNull TagCloudView colorTagCloudView,
      @NonNull ClearEditText etColor, @NonNull EditText etExpectedPeriod,
      @NonNull EditText etMinOrderCount, @NonNull EditText etNumber, @NonNull EditText etPrice,
      @NonNull ClearEditText etSize, @NonNull RadioButton rbNo, @NonNull RadioButton rbTypeNormal,
      @NonNull RadioButton rbTypeWm, @NonNull RadioButton rbYes, @NonNull RadioGroup rgHaveStock,
      @NonNull RadioGroup rgType, @NonNull TagCloudView sizeTagCloudView,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAddColor = btnAddColor;
    this.btnAddSize = btnAddSize;
    this.btnNext = btnNext;
    this.colorTagCloudView = colorTagCloudView;
    this.etColor = etColor;
    this.etExpectedPeriod = etExpectedPeriod;
    this.etMinOrderCount = etMinOrderCount;
    this.etNumber = etNumber;
    this.etPrice = etPrice;
    this.etSize = etSize;
    this.rbNo = rbNo;
    this.rbTypeNormal = rbTypeNormal;
    this.rbTypeWm = rbTypeWm;
    this.rbYes = rbYes;
    this.rgHaveStock = rgHaveStock;
    this.rgType = rgType;
    this.sizeTagCloudView = sizeTagCloudView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEditSaleParamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEditSaleParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attach is fixed
    // at false. With true, the inflater would return the parent, and bind would look for views and
    // cast the wrong object.
    View root = inflater.inflate(R.layout.product_edit_sale_param, parent, false);
    // A true attachToParent together with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEditSaleParamBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be looked up. Whichever value it holds at a
    // break is the one reported in the exception.
    int id;
    // A break anywhere inside jumps past the constructor call to the throw below. Reaching the
    // return means no view was missing.
    missingId: {
      id = R.id.btn_add_color;
      Button btnAddColor = rootView.findViewById(id);
      if (btnAddColor == null) {
        break missingId;
      }

      id = R.id.btn_add_size;
      Button btnAddSize = rootView.findViewById(id);
      if (btnAddSize == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.colorTagCloudView;
      // findViewById returns its result typed to whatever is assigned, so a view with this id that
      // is not a TagCloudView causes a ClassCastException rather than a null.
      TagCloudView colorTagCloudView = rootView.findViewById(id);
      if (colorTagCloudView == null) {
        break missingId;
      }

      id = R.id.et_color;
      // The lookup searches the whole subtree of rootView. A view with this id of any type other
      // than ClearEditText therefore fails with a ClassCastException instead of being treated as
      // missing.
      ClearEditText etColor = rootView.findViewById(id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.et_expected_period;
      EditText etExpectedPeriod = rootView.findViewById(id);
      if (etExpectedPeriod == null) {
        break missingId;
      }

      id = R.id.et_min_order_count;
      EditText etMinOrderCount = rootView.findViewById(id);
      if (etMinOrderCount == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_size;
      ClearEditText etSize = rootView.findViewById(id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_type_normal;
      RadioButton rbTypeNormal = rootView.findViewById(id);
      if (rbTypeNormal == null) {
        break missingId;
      }

      id = R.id.rb_type_wm;
      RadioButton rbTypeWm = rootView.findViewById(id);
      if (rbTypeWm == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_have_stock;
      RadioGroup rgHaveStock = rootView.findViewById(id);
      if (rgHaveStock == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.sizeTagCloudView;
      TagCloudView sizeTagCloudView = rootView.findViewById(id);
      if (sizeTagCloudView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed. A root of any other
      // type throws a ClassCastException here.
      return new ProductEditSaleParamBinding((LinearLayout) rootView, btnAddColor, btnAddSize,
          btnNext, colorTagCloudView, etColor, etExpectedPeriod, etMinOrderCount, etNumber, etPrice,
          etSize, rbNo, rbTypeNormal, rbTypeWm, rbYes, rgHaveStock, rgType, sizeTagCloudView,
          tvPrice);
    }
    // The int id is turned into its resource name for the message. For example, if the first nine
    // views are found but et_size is absent, id holds R.id.et_size, that name is reported, and the
    // eight lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
