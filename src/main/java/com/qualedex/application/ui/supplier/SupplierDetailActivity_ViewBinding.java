/*
 * Connects SupplierDetailActivity's annotated fields to views in its layout and routes
 * follow-button clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor looks the views up from the activity window's decor view, so the content view must
 * already be set. unbind clears every field and the click listener, and it can succeed only once
 * per binding.
 */
package com.qualedex.application.ui.supplier;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
  private SupplierDetailActivity target;

  private View btnFollowClickView;

  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierDetailActivity_ViewBinding(final SupplierDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so layout and fields must stay in step.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    // The view is kept here so unbind can later detach its click listener.
    btnFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupplierDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvAuthStatus = null;
    target.btnFollow = null;

    btnFollowClickView.setOnClickListener(null);
    btnFollowClickView = null;
  }
}
