/*
 * Binds the user_center_fragment layout, a FrameLayout root with a login button and a FrameLayout
 * content holder. inflate builds the tree, adds it to a parent if asked, and passes the root to
 * bind. bind looks up the button and then the content holder. If either is missing, bind throws a
 * NullPointerException naming the first one not found, so a caller only ever gets a binding with
 * both views present.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class UserCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final FrameLayout llContent;

  private UserCenterFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent adds the root through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path below can name it; btn_login is checked
    // before ll_content.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new UserCenterFragmentBinding((FrameLayout) rootView, btnLogin, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
