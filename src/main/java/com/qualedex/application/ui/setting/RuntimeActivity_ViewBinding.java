/*
 * Connects RuntimeActivity's two text views and its switch button, and routes that button's clicks
 * to clickSwitchMode. The button view is kept separately so unbind can remove its listener after
 * clearing the target's fields.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class RuntimeActivity_ViewBinding implements Unbinder {
  private RuntimeActivity target;

  private View switchButtonView;

  public RuntimeActivity_ViewBinding(RuntimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuntimeActivity_ViewBinding(final RuntimeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phoneInfo, "field 'tvPhoneInfo'", TextView.class);
    target.tvModeInfo = Utils.findRequiredViewAsType(source, R.id.tv_modeInfo, "field 'tvModeInfo'", TextView.class);
    // A single lookup serves both the btnSwitch field and the click method. castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'clickSwitchMode'");
    target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", Button.class);
    switchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSwitchMode();
      }
    });
  }

  @Override
  public void unbind() {
    RuntimeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneInfo = null;
    target.tvModeInfo = null;
    target.btnSwitch = null;

    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
  }
}
