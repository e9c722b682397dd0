/*
 * Connects ContactActivity's bound view fields and its click handler to views in the layout, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * target's fields. It wires the three buttons to target.onClick through debouncing listeners and
 * keeps its own references to those buttons so unbind can remove the listeners. unbind may run
 * only once per binding.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View phoneButtonView;
  private View copyQqButtonView;
  private View saveButtonView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity window.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in the layout; the quoted text names the field in the error message.
    target.layouQrcode = Utils.findRequiredView(source, R.id.layout_qrcode, "field 'layouQrcode'");
    target.ivRcode = Utils.findRequiredViewAsType(source, R.id.iv_rcode, "field 'ivRcode'", ImageView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    target.tvServiceQq = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'tvServiceQq'", TextView.class);
    target.tvServiceWechat = Utils.findRequiredViewAsType(source, R.id.tv_service_wechat, "field 'tvServiceWechat'", TextView.class);
    // All three buttons share target.onClick, which switches on the view id. A new button
    // therefore needs a lookup here and a case there.
    view = Utils.findRequiredView(source, R.id.btn_contact_phone, "method 'onClick'");
    phoneButtonView = view;
    // The debouncing listener filters out repeat taps in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_qq, "method 'onClick'");
    copyQqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layouQrcode = null;
    target.ivRcode = null;
    target.tvServicePhone = null;
    target.tvServiceQq = null;
    target.tvServiceWechat = null;

    // Removing the listeners stops the buttons from holding references back to the activity.
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    copyQqButtonView.setOnClickListener(null);
    copyQqButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
