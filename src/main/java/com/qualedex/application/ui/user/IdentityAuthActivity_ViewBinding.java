/*
 * Binds IdentityAuthActivity's views and click handlers from a layout root, and undoes both in
 * unbind. The constructor looks up each required view by id, stores it in the activity's fields,
 * and gives the three card frames and the submit button a debounced click listener that calls the
 * matching activity method. Those four clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity's fields are cleared. unbind may run
 * only once per binding.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.component.widget.RoundImageView;

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  private IdentityAuthActivity target;

  private View layoutCard1View;

  private View layoutCard2View;

  private View layoutCard3View;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public IdentityAuthActivity_ViewBinding(IdentityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card_1, "field 'ivCard1'", RoundImageView.class);
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // and castView throws if the view is not a FrameLayout; the uncast view is the one that gets
    // the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.layout_card_1, "field 'layoutCard1' and method 'onLayoutCard1Clicked'");
    target.layoutCard1 = Utils.castView(view, R.id.layout_card_1, "field 'layoutCard1'", FrameLayout.class);
    layoutCard1View = view;
    // DebouncingOnClickListener drops clicks that arrive before a just-handled click has been
    // re-enabled, so a fast double tap calls onLayoutCard1Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutCard1Clicked();
      }
    });
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card_2, "field 'ivCard2'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_card_2, "field 'layoutCard2' and method 'onLayoutCard2Clicked'");
    target.layoutCard2 = Utils.castView(view, R.id.layout_card_2, "field 'layoutCard2'", FrameLayout.class);
    layoutCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutCard2Clicked();
      }
    });
    target.ivCard3 = Utils.findRequiredViewAsType(source, R.id.iv_card_3, "field 'ivCard3'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_card_3, "field 'layoutCard3' and method 'onLayoutCard3Clicked'");
    target.layoutCard3 = Utils.castView(view, R.id.layout_card_3, "field 'layoutCard3'", FrameLayout.class);
    layoutCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutCard3Clicked();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'etCardNo'", EditText.class);
    target.recyclerViewFactory = Utils.findRequiredViewAsType(source, R.id.recyclerViewFactory, "field 'recyclerViewFactory'", RecyclerView.class);
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recyclerViewLicense, "field 'recyclerViewLicense'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard1 = null;
    target.layoutCard1 = null;
    target.ivCard2 = null;
    target.layoutCard2 = null;
    target.ivCard3 = null;
    target.layoutCard3 = null;
    target.etUsername = null;
    target.etCardNo = null;
    target.recyclerViewFactory = null;
    target.recyclerViewLicense = null;
    target.btnSubmit = null;

    // Detaching the listeners drops the anonymous classes' references to the activity; all four
    // views are non-null here because the constructor either set every one or threw.
    layoutCard1View.setOnClickListener(null);
    layoutCard1View = null;
    layoutCard2View.setOnClickListener(null);
    layoutCard2View = null;
    layoutCard3View.setOnClickListener(null);
    layoutCard3View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
