/*
 * Binds the fragment's nine view fields from the inflated layout and routes clicks on the code,
 * next and go-login views to onViewClicked; unbind reverses all of this. Each clickable view is
 * also kept in a field of its own, so unbind can still detach its listener after the target's
 * fields are nulled.
 */
package com.qualedex.application.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class SupplierRegisterFragment_ViewBinding implements Unbinder {
  private SupplierRegisterFragment target;

  private View btnSmsCodeView;
  private View btnNextView;
  private View llGoLoginView;

  public SupplierRegisterFragment_ViewBinding(final SupplierRegisterFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string describes the field in the error raised when the id is missing from the
    // layout or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // Looked up as a plain View first, because the same view serves both as the button field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    btnSmsCodeView = view;
    // DebouncingOnClickListener drops a click that arrives right on the heels of another, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_login, "field 'llGoLogin' and method 'onViewClicked'");
    target.llGoLogin = Utils.castView(view, R.id.ll_go_login, "field 'llGoLogin'", LinearLayout.class);
    llGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierRegisterFragment target = this.target;
    // Because target is nulled here, a second call to unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.btnSmsCode = null;
    target.etPassword = null;
    target.etCompany = null;
    target.etAddress = null;
    target.etWechat = null;
    target.btnNext = null;
    target.llGoLogin = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment through
    // the anonymous click handlers.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llGoLoginView.setOnClickListener(null);
    llGoLoginView = null;
  }
}
