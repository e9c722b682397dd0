/*
 * Binds IdentityAuthStateActivity's eleven views from a layout root into its fields and clears
 * them again in unbind. Every lookup is required: a missing id or wrong view type throws during
 * construction, with the field name in the message. No listeners are attached here, so unbind only
 * nulls the fields. A second call throws because target is cleared first.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class IdentityAuthStateActivity_ViewBinding implements Unbinder {
  private IdentityAuthStateActivity target;

  public IdentityAuthStateActivity_ViewBinding(IdentityAuthStateActivity target) {
    // Rooting the lookup at the decor view means the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthStateActivity_ViewBinding(IdentityAuthStateActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing view stops construction, leaving the later
    // fields unset.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
    target.recyclerViewIDCard = Utils.findRequiredViewAsType(source, R.id.recyclerViewIDCard, "field 'recyclerViewIDCard'", RecyclerView.class);
    target.recyclerViewFactory = Utils.findRequiredViewAsType(source, R.id.recyclerViewFactory, "field 'recyclerViewFactory'", RecyclerView.class);
    target.recyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.recyclerViewLicense, "field 'recyclerViewLicense'", RecyclerView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    target.tvCertificationService = Utils.findRequiredViewAsType(source, R.id.tv_certification_service, "field 'tvCertificationService'", TextView.class);
    target.tvFailedMsg = Utils.findRequiredViewAsType(source, R.id.tv_failed_msg, "field 'tvFailedMsg'", TextView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    IdentityAuthStateActivity target = this.target;
    // Throws on a repeated call; clearing target before the field writes is what makes this check
    // catch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvCardNo = null;
    target.recyclerViewIDCard = null;
    target.recyclerViewFactory = null;
    target.recyclerViewLicense = null;
    target.llSuccess = null;
    target.llCertification = null;
    target.tvCertificationService = null;
    target.tvFailedMsg = null;
    target.llFailed = null;
    target.btnSubmit = null;
  }
}
