/*
 * Gives typed references to the views of the register_supplier_fragment layout: the next and
 * SMS-code buttons, six text fields and the login row. Inflating goes through bind, which checks
 * that every required child exists before the private constructor stores them in final fields, so
 * a returned binding never holds a null view. bind can also be called on a tree inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class RegisterSupplierFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final LinearLayout llGoLogin;

  private RegisterSupplierFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSmsCode, @NonNull EditText etAddress, @NonNull EditText etCompany,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull EditText etWechat, @NonNull LinearLayout llGoLogin) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSmsCode = btnSmsCode;
    this.etAddress = etAddress;
    this.etCompany = etCompany;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.etWechat = etWechat;
    this.llGoLogin = llGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSupplierFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSupplierFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root picks up the layout
    // params that parent would use. Attachment, when requested, happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.register_supplier_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSupplierFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id is assigned before each
    // findViewById, so after a break it names the failing lookup: a layout without et_wechat exits
    // with id equal to R.id.et_wechat even though the seven views before it were found.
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

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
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

      id = R.id.et_wechat;
      EditText etWechat = rootView.findViewById(id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.ll_go_login;
      LinearLayout llGoLogin = rootView.findViewById(id);
      if (llGoLogin == null) {
        break missingId;
      }

      // All nine children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new RegisterSupplierFragmentBinding((LinearLayout) rootView, btnNext, btnSmsCode,
          etAddress, etCompany, etPassword, etPhone, etSmsCode, etWechat, llGoLogin);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
