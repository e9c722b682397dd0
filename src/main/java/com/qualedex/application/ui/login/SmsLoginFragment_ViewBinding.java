/*
 * Connects SmsLoginFragment to its layout. The constructor finds the two text fields and four
 * buttons by id, assigns them to the fragment's fields, and routes each button's clicks to
 * onViewClicked through a debouncing listener. It keeps the four button views so that unbind can
 * detach those listeners. unbind also clears every field and throws if it runs a second time.
 */
package com.qualedex.application.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  /**
   * Kept only so that unbind can remove the listeners the constructor set.
   */
  private View btnSmsCodeView;
  private View btnLoginView;
  private View btnLoginPwdView;
  private View btnRegisterView;

  public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    btnSmsCodeView = view;
    // All four listeners call the same onViewClicked, which tells the buttons apart by the id of
    // the clicked view. Debouncing drops a second tap that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked handles R.id.btn_login_pwd as the switch to password login.
    view = Utils.findRequiredView(source, R.id.btn_login_pwd, "field 'btnLoginPwd' and method 'onViewClicked'");
    target.btnLoginPwd = Utils.castView(view, R.id.btn_login_pwd, "field 'btnLoginPwd'", Button.class);
    btnLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginFragment target = this.target;
    // target is cleared first, so a second call hits the exception instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnSmsCode = null;
    target.btnLogin = null;
    target.btnLoginPwd = null;
    target.btnRegister = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener captured the
    // fragment, so removing them drops those references.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginPwdView.setOnClickListener(null);
    btnLoginPwdView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
