/*
 * Binds the user center's login button and content container into the fragment and nulls them on
 * unbind. A missing view id throws during binding, and a second unbind throws because target is
 * cleared the first time.
 */
package com.qualedex.application.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  private UserCenterFragment target;

  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that uses them must not run after
    // unbind.
    target.btnLogin = null;
    target.ll_content = null;
  }
}
