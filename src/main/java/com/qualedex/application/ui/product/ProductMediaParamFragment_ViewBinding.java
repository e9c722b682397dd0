/*
 * Connects ProductMediaParamFragment's layout views to its fields and routes both navigation
 * buttons to its onViewClicked, then undoes this in unbind. The constructor looks up each view by
 * id in the given root and fails if one is missing or of the wrong type. The button views are kept
 * here so unbind can detach their click listeners after clearing the fragment's fields.
 */
package com.qualedex.application.ui.product;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class ProductMediaParamFragment_ViewBinding implements Unbinder {
  private ProductMediaParamFragment target;

  private View btnLastView;
  private View btnNextView;

  public ProductMediaParamFragment_ViewBinding(final ProductMediaParamFragment target,
      View source) {
    this.target = target;

    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    btnLastView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks briefly after one is handled,
    // so a fast double tap on next does not start two sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductMediaParamFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewImages = null;
    target.recyclerViewVideo = null;
    target.btnLast = null;
    target.btnNext = null;

    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
