/*
 * Binds ProductSaleParamFragment to its layout. The constructor assigns each required view to the
 * fragment's fields and hooks the next, add-color and add-size buttons to their handler methods,
 * and unbind clears those fields and listeners. The three button views are stored separately so
 * their listeners can still be removed after the fragment's fields are nulled.
 */
package com.qualedex.application.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.application.ui.view.TagCloudView;

public class ProductSaleParamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses null to detect a repeated call.
   */
  private ProductSaleParamFragment target;

  private View btnNextClickView;
  private View btnAddColorClickView;
  private View btnAddSizeClickView;

  public ProductSaleParamFragment_ViewBinding(ProductSaleParamFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has a different
    // class, so the layout must contain every one of these ids.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.etMinOrderCount = Utils.findRequiredViewAsType(source, R.id.et_min_order_count, "field 'etMinOrderCount'", EditText.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.rb_type_normal = Utils.findRequiredViewAsType(source, R.id.rb_type_normal, "field 'rb_type_normal'", RadioButton.class);
    target.rb_type_wm = Utils.findRequiredViewAsType(source, R.id.rb_type_wm, "field 'rb_type_wm'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgHaveStock = Utils.findRequiredViewAsType(source, R.id.rg_have_stock, "field 'rgHaveStock'", RadioGroup.class);
    target.etExpectedPeriod = Utils.findRequiredViewAsType(source, R.id.et_expected_period, "field 'etExpectedPeriod'", EditText.class);
    View view;
    // The button view is fetched once and reused for both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // The debounced listener calls the fragment's no-argument handler without passing on the
    // clicked view, so each button gets its own listener that names its handler directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_color, "field 'btnAddColor' and method 'onBtnAddColorClicked'");
    target.btnAddColor = Utils.castView(view, R.id.btn_add_color, "field 'btnAddColor'", Button.class);
    btnAddColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddColorClicked();
      }
    });
    target.colorTagCloudView = Utils.findRequiredViewAsType(source, R.id.colorTagCloudView, "field 'colorTagCloudView'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_size, "field 'btnAddSize' and method 'onBtnAddSizeClicked'");
    target.btnAddSize = Utils.castView(view, R.id.btn_add_size, "field 'btnAddSize'", Button.class);
    btnAddSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddSizeClicked();
      }
    });
    target.sizeTagCloudView = Utils.findRequiredViewAsType(source, R.id.sizeTagCloudView, "field 'sizeTagCloudView'", TagCloudView.class);
    // tvPrice is the label whose left drawable the fragment's type listener swaps between the
    // required icon and none.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductSaleParamFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the view tree.
    target.etNumber = null;
    target.etPrice = null;
    target.etColor = null;
    target.etSize = null;
    target.etMinOrderCount = null;
    target.rg_type = null;
    target.rb_type_normal = null;
    target.rb_type_wm = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgHaveStock = null;
    target.etExpectedPeriod = null;
    target.btnNext = null;
    target.btnAddColor = null;
    target.colorTagCloudView = null;
    target.btnAddSize = null;
    target.sizeTagCloudView = null;
    target.tvPrice = null;

    // Removing the listeners breaks the link from the views back to the fragment, which the
    // anonymous listeners hold through target.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    btnAddColorClickView.setOnClickListener(null);
    btnAddColorClickView = null;
    btnAddSizeClickView.setOnClickListener(null);
    btnAddSizeClickView = null;
  }
}
