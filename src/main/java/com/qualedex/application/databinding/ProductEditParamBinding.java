/*
 * Binds the product_edit_param layout to typed fields so callers can use its views without looking
 * them up one by one. A caller gets an instance either by calling inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a root view that already exists. bind looks
 * up fourteen views by id, in a fixed order, and stops at the first one that is missing. It then
 * throws a NullPointerException naming that id, so a returned binding always holds every view.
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

/**
 * Holds the fourteen child views of one inflated tree. No method changes them after construction,
 * so the fields stay tied to the same tree for the life of the binding.
 */
public final class ProductEditParamBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which returns it typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCapacity;

  @NonNull
  public final EditText etPackingCount;

  @NonNull
  public final EditText etPackingInstructions;

  @NonNull
  public final EditText etPropsBottom;

  @NonNull
  public final EditText etPropsCover;

  @NonNull
  public final RadioButton rbBlendNo;

  @NonNull
  public final RadioButton rbBlendYes;

  @NonNull
  public final RadioButton rbImagesNo;

  @NonNull
  public final RadioButton rbImagesYes;

  @NonNull
  public final RadioGroup rgHaveBlend;

  @NonNull
  public final RadioGroup rgHaveImages;

  @NonNull
  public final TextView tvWordsNumber;

  private ProductEditParamBinding(@NonNull LinearLayout rootView, @NonNull Button btnLast,
      @NonNull Button btnNext, @NonNull EditText etCapacity, @NonNull EditText etPackingCount,
      @NonNull EditText etPackingInstructions, @NonNull EditText etPropsBottom,
      @NonNull EditText etPropsCover, @NonNull RadioButton rbBlendNo,
      @NonNull RadioButton rbBlendYes, @NonNull RadioButton rbImagesNo,
      @NonNull RadioButton rbImagesYes, @NonNull RadioGroup rgHaveBlend,
      @NonNull RadioGroup rgHaveImages, @NonNull TextView tvWordsNumber) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.etCapacity = etCapacity;
    this.etPackingCount = etPackingCount;
    this.etPackingInstructions = etPackingInstructions;
    this.etPropsBottom = etPropsBottom;
    this.etPropsCover = etPropsCover;
    this.rbBlendNo = rbBlendNo;
    this.rbBlendYes = rbBlendYes;
    this.rbImagesNo = rbImagesNo;
    this.rbImagesYes = rbImagesYes;
    this.rgHaveBlend = rgHaveBlend;
    this.rgHaveImages = rgHaveImages;
    this.tvWordsNumber = tvWordsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEditParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // new root gets none until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEditParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is always
    // false here. With true, inflate would return the parent instead of the new root, and bind
    // would then run against the wrong view.
    View root = inflater.inflate(R.layout.product_edit_param, parent, false);
    // Attaching is a separate step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEditParamBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up. After a break it therefore still
    // names the view that was missing.
    int id;
    // Any break skips the constructor and falls through to the throw below. Getting through every
    // check returns the binding.
    missingId: {
      id = R.id.btn_last;
      // findViewById searches rootView and its descendants and returns null when nothing has this
      // id. A view with this id but another type fails the assignment with a ClassCastException
      // instead.
      Button btnLast = rootView.findViewById(id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_capacity;
      EditText etCapacity = rootView.findViewById(id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.et_packing_count;
      EditText etPackingCount = rootView.findViewById(id);
      if (etPackingCount == null) {
        break missingId;
      }

      id = R.id.et_packing_instructions;
      EditText etPackingInstructions = rootView.findViewById(id);
      if (etPackingInstructions == null) {
        break missingId;
      }

      id = R.id.et_props_bottom;
      EditText etPropsBottom = rootView.findViewById(id);
      if (etPropsBottom == null) {
        break missingId;
      }

      id = R.id.et_props_cover;
      EditText etPropsCover = rootView.findViewById(id);
      if (etPropsCover == null) {
        break missingId;
      }

      id = R.id.rb_blend_no;
      RadioButton rbBlendNo = rootView.findViewById(id);
      if (rbBlendNo == null) {
        break missingId;
      }

      id = R.id.rb_blend_yes;
      RadioButton rbBlendYes = rootView.findViewById(id);
      if (rbBlendYes == null) {
        break missingId;
      }

      id = R.id.rb_images_no;
      RadioButton rbImagesNo = rootView.findViewById(id);
      if (rbImagesNo == null) {
        break missingId;
      }

      id = R.id.rb_images_yes;
      RadioButton rbImagesYes = rootView.findViewById(id);
      if (rbImagesYes == null) {
        break missingId;
      }

      id = R.id.rg_have_blend;
      RadioGroup rgHaveBlend = rootView.findViewById(id);
      if (rgHaveBlend == null) {
        break missingId;
      }

      id = R.id.rg_have_images;
      RadioGroup rgHaveImages = rootView.findViewById(id);
      if (rgHaveImages == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = rootView.findViewById(id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even after all fourteen lookups have succeeded.
      return new ProductEditParamBinding((LinearLayout) rootView, btnLast, btnNext, etCapacity,
          etPackingCount, etPackingInstructions, etPropsBottom, etPropsCover, rbBlendNo, rbBlendYes,
          rbImagesNo, rbImagesYes, rgHaveBlend, rgHaveImages, tvWordsNumber);
    }
    // getResourceName turns the int id into a readable resource name for the message. For example,
    // if btn_last is found but btn_next is absent, id still holds R.id.btn_next, the message names
    // btn_next, and the twelve lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
