/*
 * Wires InvitationCodeActivity's view fields to the views in its layout and routes clicks on the
 * QR image, the save button and the share button to the activity's single onClick method. The
 * two-argument constructor does every lookup and listener setup; unbind reverses it once, clearing
 * the activity's fields, detaching the three listeners and dropping its own references.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private InvitationCodeActivity target;

  /**
   * Kept only so unbind can detach its click listener, as are the two view fields below.
   */
  private View ivRcodeView;

  private View btnSaveView;

  private View btnInvitedShareView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception naming the quoted field, so a
    // layout change shows up at bind time.
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.layouQrcode = Utils.findRequiredView(source, R.id.layout_qrcode, "field 'layouQrcode'");
    view = Utils.findRequiredView(source, R.id.iv_rcode, "field 'ivRcode' and method 'onClick'");
    target.ivRcode = Utils.castView(view, R.id.iv_rcode, "field 'ivRcode'", ImageView.class);
    ivRcodeView = view;
    // Debounced listener; all three views share onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invited_share, "field 'btnInvitedShare' and method 'onClick'");
    target.btnInvitedShare = Utils.castView(view, R.id.btn_invited_share, "field 'btnInvitedShare'", Button.class);
    btnInvitedShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitationCode = null;
    target.layouQrcode = null;
    target.ivRcode = null;
    target.layoutBottom = null;
    target.btnSave = null;
    target.btnInvitedShare = null;

    ivRcodeView.setOnClickListener(null);
    ivRcodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnInvitedShareView.setOnClickListener(null);
    btnInvitedShareView = null;
  }
}
