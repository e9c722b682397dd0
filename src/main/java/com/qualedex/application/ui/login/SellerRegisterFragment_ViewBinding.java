/*
 * Connects SellerRegisterFragment to its inflated layout. The constructor finds each required view
 * by id, casts it and assigns it to the matching fragment field. It routes clicks on the SMS-code
 * button, the next button and the go-to-login row to onViewClicked. It keeps those three views so
 * that unbind can detach their listeners; unbind also clears every field and may run only once.
 */
package com.qualedex.application.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class SellerRegisterFragment_ViewBinding implements Unbinder {
  private SellerRegisterFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View btnSmsCodeView;
  private View btnNextView;
  private View llGoLoginView;

  public SellerRegisterFragment_ViewBinding(final SellerRegisterFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted description names the
    // field in the error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sms_code, "field 'btnSmsCode' and method 'onViewClicked'");
    target.btnSmsCode = Utils.castView(view, R.id.btn_sms_code, "field 'btnSmsCode'", Button.class);
    btnSmsCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.recyclerViewChannel = Utils.findRequiredViewAsType(source, R.id.recyclerViewChannel, "field 'recyclerViewChannel'", RecyclerView.class);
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
    SellerRegisterFragment target = this.target;
    // Clearing target first makes a second call to unbind fail at once instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.btnSmsCode = null;
    target.etPassword = null;
    target.etInvitationCode = null;
    target.recyclerViewChannel = null;
    target.btnNext = null;
    target.llGoLogin = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the fragment.
    btnSmsCodeView.setOnClickListener(null);
    btnSmsCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llGoLoginView.setOnClickListener(null);
    llGoLoginView = null;
  }
}
