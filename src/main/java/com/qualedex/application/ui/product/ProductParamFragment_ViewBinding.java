/*
 * Wires ProductParamFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's fields and attaches click listeners to the two buttons, and unbind
 * reverses all of it. The two button views are kept in their own fields so unbind can remove the
 * listeners after the fragment's fields are nulled.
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

public class ProductParamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks the binding as already released.
   */
  private ProductParamFragment target;

  private View btnLastClickView;
  private View btnNextClickView;

  public ProductParamFragment_ViewBinding(ProductParamFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException if the id is absent from
    // the layout or the view is not of the given class, so a layout mismatch fails at bind time
    // rather than later. The quoted text only names the field in that error message.
    target.etPropsCover = Utils.findRequiredViewAsType(source, R.id.et_props_cover, "field 'etPropsCover'", EditText.class);
    target.etPropsBottom = Utils.findRequiredViewAsType(source, R.id.et_props_bottom, "field 'etPropsBottom'", EditText.class);
    target.etPackingCount = Utils.findRequiredViewAsType(source, R.id.et_packing_count, "field 'etPackingCount'", EditText.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.et_capacity, "field 'etCapacity'", EditText.class);
    target.rbBlendYes = Utils.findRequiredViewAsType(source, R.id.rb_blend_yes, "field 'rbBlendYes'", RadioButton.class);
    target.rbBlendNo = Utils.findRequiredViewAsType(source, R.id.rb_blend_no, "field 'rbBlendNo'", RadioButton.class);
    target.rgHaveBlend = Utils.findRequiredViewAsType(source, R.id.rg_have_blend, "field 'rgHaveBlend'", RadioGroup.class);
    target.rbImagesYes = Utils.findRequiredViewAsType(source, R.id.rb_images_yes, "field 'rbImagesYes'", RadioButton.class);
    target.rbImagesNo = Utils.findRequiredViewAsType(source, R.id.rb_images_no, "field 'rbImagesNo'", RadioButton.class);
    target.rgHaveImages = Utils.findRequiredViewAsType(source, R.id.rg_have_images, "field 'rgHaveImages'", RadioGroup.class);
    target.etPackingInstructions = Utils.findRequiredViewAsType(source, R.id.et_packing_instructions, "field 'etPackingInstructions'", EditText.class);
    target.tvWordsNumber = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'tvWordsNumber'", TextView.class);
    View view;
    // Each button is looked up as a plain view first because the same view serves both the field
    // and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    btnLastClickView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a posted re-enable
    // runs on the main thread. It then passes the clicked view on, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductParamFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the view tree while the
    // fragment object lives on.
    target.etPropsCover = null;
    target.etPropsBottom = null;
    target.etPackingCount = null;
    target.etCapacity = null;
    target.rbBlendYes = null;
    target.rbBlendNo = null;
    target.rgHaveBlend = null;
    target.rbImagesYes = null;
    target.rbImagesNo = null;
    target.rgHaveImages = null;
    target.etPackingInstructions = null;
    target.tvWordsNumber = null;
    target.btnLast = null;
    target.btnNext = null;

    // Listeners are removed from the saved views because the anonymous listeners capture target
    // and would otherwise keep the fragment reachable from the views.
    btnLastClickView.setOnClickListener(null);
    btnLastClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
