/*
 * Connects AccountCloseApplyActivity to its layout. It fills the checkbox and submit button fields
 * and attaches click listeners on the submit and agreement buttons, both of which call
 * onViewClicked with the clicked view; unbind() clears those fields and listeners again.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class AccountCloseApplyActivity_ViewBinding implements Unbinder {
  private AccountCloseApplyActivity target;

  private View btnSubmitView;

  private View btnCloseAgreementView;

  public AccountCloseApplyActivity_ViewBinding(AccountCloseApplyActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCloseApplyActivity_ViewBinding(final AccountCloseApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.cbCloseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_close_agreement, "field 'cbCloseAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement button gets only a listener and no field, which is why a separate reference is
    // kept so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.btn_close_agreement, "method 'onViewClicked'");
    btnCloseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCloseApplyActivity target = this.target;
    if (target == null) {
      // Guards against unbinding twice; the target reference is nulled right after this check, so
      // a repeat call lands here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cbCloseAgreement = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCloseAgreementView.setOnClickListener(null);
    btnCloseAgreementView = null;
  }
}
