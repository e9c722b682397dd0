/*
 * Binds AccountCloseVerifyActivity's mobile label, its SMS code and reason inputs, and its
 * SMS-code and submit buttons. Both buttons forward clicks with the clicked view to onViewClicked,
 * which switches on the view id, and unbind() clears every bound field and detaches both
 * listeners.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class AccountCloseVerifyActivity_ViewBinding implements Unbinder {
  private AccountCloseVerifyActivity target;

  private View btnSmsCodeView;

  private View btnSubmitView;

  public AccountCloseVerifyActivity_ViewBinding(AccountCloseVerifyActivity target) {
    // Views are searched under the window's decor view, so this constructor needs the activity's
    // content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCloseVerifyActivity_ViewBinding(final AccountCloseVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView does the same when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    btnSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCloseVerifyActivity target = this.target;
    // A repeated unbind() hits this check because target is nulled just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMobile = null;
    target.etSmsCode = null;
    target.btnSmsCode = null;
    target.etReason = null;
    target.btnSubmit = null;

    // Listeners are detached so the buttons no longer hold the activity through their callbacks.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
