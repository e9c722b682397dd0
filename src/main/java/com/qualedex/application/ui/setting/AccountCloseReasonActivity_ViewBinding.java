/*
 * Binds AccountCloseReasonActivity's reason input and submit button and sends submit clicks to the
 * no-argument onViewClicked(). In unbind() it drops those references and the click listener.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class AccountCloseReasonActivity_ViewBinding implements Unbinder {
  private AccountCloseReasonActivity target;

  private View btnSubmitView;

  public AccountCloseReasonActivity_ViewBinding(AccountCloseReasonActivity target) {
    // Resolves views from the window's decor view, which requires the layout to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCloseReasonActivity_ViewBinding(final AccountCloseReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // which keeps rapid double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCloseReasonActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etReason = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
