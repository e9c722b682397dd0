/*
 * Binds the login_sms_fragment layout: four buttons and username and password fields inside a
 * LinearLayout root. inflate creates the tree and passes its root to bind, which resolves six ids
 * in a fixed order. bind returns a binding only when all of them resolve; otherwise it throws with
 * the name of the first absent id. Fields are final and set once in the private constructor.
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

public final class LoginSmsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginPwd;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * Called only by bind, so every argument has been checked non-null.
   */
  private LoginSmsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginPwd, @NonNull Button btnRegister, @NonNull Button btnSmsCode,
      @NonNull EditText etPassword, @NonNull EditText etUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginPwd = btnLoginPwd;
    this.btnRegister = btnRegister;
    this.btnSmsCode = btnSmsCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the LayoutParams only; false keeps the inflated root as the return value for
    // bind.
    View root = inflater.inflate(R.layout.login_sms_fragment, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSmsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_login, btn_login_pwd, btn_register, btn_sms_code, et_password, et_username.
    // The first null breaks here, so a missing et_username is reported only if all five earlier
    // views exist.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_pwd;
      Button btnLoginPwd = rootView.findViewById(id);
      if (btnLoginPwd == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_sms_code;
      Button btnSmsCode = rootView.findViewById(id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      // The cast fails unless the root is a LinearLayout.
      return new LoginSmsFragmentBinding((LinearLayout) rootView, btnLogin, btnLoginPwd,
          btnRegister, btnSmsCode, etPassword, etUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
