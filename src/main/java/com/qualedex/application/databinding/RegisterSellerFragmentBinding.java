/*
 * Gives typed references to the views of the register_seller_fragment layout: two buttons, four
 * text fields, the login row and the channel RecyclerView. Both inflate overloads load the layout
 * and hand its root to bind. bind looks up each required child by ID in a fixed order and then
 * calls the private constructor. Callers that already have an inflated view can call bind
 * directly.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class RegisterSellerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout llGoLogin;

  @NonNull
  public final RecyclerView recyclerViewChannel;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the public fields.
   */
  private RegisterSellerFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSmsCode, @NonNull EditText etInvitationCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull LinearLayout llGoLogin, @NonNull RecyclerView recyclerViewChannel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSmsCode = btnSmsCode;
    this.etInvitationCode = etInvitationCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.llGoLogin = llGoLogin;
    this.recyclerViewChannel = recyclerViewChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSellerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSellerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it, and the addView below attaches it only when asked. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.register_seller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSellerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to the ID that failed. For
    // example, if btn_next and btn_sms_code are found but et_invitation_code is not, id equals
    // R.id.et_invitation_code at the break.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      Button btnSmsCode = rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = rootView.findViewById(id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll_go_login;
      LinearLayout llGoLogin = rootView.findViewById(id);
      if (llGoLogin == null) {
        break missingId;
      }

      id = R.id.recyclerViewChannel;
      RecyclerView recyclerViewChannel = rootView.findViewById(id);
      if (recyclerViewChannel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RegisterSellerFragmentBinding((LinearLayout) rootView, btnNext, btnSmsCode,
          etInvitationCode, etPassword, etPhone, etSmsCode, llGoLogin, recyclerViewChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
