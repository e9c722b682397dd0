/*
 * Holds typed references to the views of the user_indentity_auth_state_activity layout, so callers
 * reach them without their own lookups. The one-argument inflate calls the three-argument inflate.
 * That method inflates the layout and passes its root to bind, which finds each required child by
 * id and hands them all to the private constructor. Once bind returns, the root and every child
 * reference are final and fixed. Callers may also call bind directly on an already inflated tree
 * that uses the same ids.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class UserIndentityAuthStateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout layoutFactory;

  @NonNull
  public final FrameLayout layoutIdcard;

  @NonNull
  public final FrameLayout layoutLicense;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RecyclerView recyclerViewFactory;

  @NonNull
  public final RecyclerView recyclerViewIDCard;

  @NonNull
  public final RecyclerView recyclerViewLicense;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCertificationService;

  @NonNull
  public final TextView tvFailedMsg;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private UserIndentityAuthStateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull FrameLayout layoutFactory,
      @NonNull FrameLayout layoutIdcard, @NonNull FrameLayout layoutLicense,
      @NonNull LinearLayout llCertification, @NonNull LinearLayout llFailed,
      @NonNull LinearLayout llSuccess, @NonNull RecyclerView recyclerViewFactory,
      @NonNull RecyclerView recyclerViewIDCard, @NonNull RecyclerView recyclerViewLicense,
      @NonNull TextView tvCardNo, @NonNull TextView tvCertificationService,
      @NonNull TextView tvFailedMsg, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutFactory = layoutFactory;
    this.layoutIdcard = layoutIdcard;
    this.layoutLicense = layoutLicense;
    this.llCertification = llCertification;
    this.llFailed = llFailed;
    this.llSuccess = llSuccess;
    this.recyclerViewFactory = recyclerViewFactory;
    this.recyclerViewIDCard = recyclerViewIDCard;
    this.recyclerViewLicense = recyclerViewLicense;
    this.tvCardNo = tvCardNo;
    this.tvCertificationService = tvCertificationService;
    this.tvFailedMsg = tvFailedMsg;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndentityAuthStateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndentityAuthStateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout's own root and not the parent. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.user_indentity_auth_state_activity, parent, false);
    if (attachToParent) {
      // Attachment happens here by hand, so attachToParent true with a null parent fails with a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndentityAuthStateActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Each failed lookup jumps straight past the constructor to the error code below, and later
    // lookups are skipped. findViewById searches rootView and all its descendants. The result is
    // assigned to the declared type, so a view of another class under the same id throws
    // ClassCastException.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_factory;
      FrameLayout layoutFactory = rootView.findViewById(id);
      if (layoutFactory == null) {
        break missingId;
      }

      id = R.id.layout_idcard;
      FrameLayout layoutIdcard = rootView.findViewById(id);
      if (layoutIdcard == null) {
        break missingId;
      }

      id = R.id.layout_license;
      FrameLayout layoutLicense = rootView.findViewById(id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      LinearLayout llCertification = rootView.findViewById(id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_failed;
      LinearLayout llFailed = rootView.findViewById(id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.recyclerViewFactory;
      RecyclerView recyclerViewFactory = rootView.findViewById(id);
      if (recyclerViewFactory == null) {
        break missingId;
      }

      id = R.id.recyclerViewIDCard;
      RecyclerView recyclerViewIDCard = rootView.findViewById(id);
      if (recyclerViewIDCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewLicense;
      RecyclerView recyclerViewLicense = rootView.findViewById(id);
      if (recyclerViewLicense == null) {
        break missingId;
      }

      id = R.id.tv_cardNo;
      TextView tvCardNo = rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_certification_service;
      TextView tvCertificationService = rootView.findViewById(id);
      if (tvCertificationService == null) {
        break missingId;
      }

      id = R.id.tv_failed_msg;
      TextView tvFailedMsg = rootView.findViewById(id);
      if (tvFailedMsg == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new UserIndentityAuthStateActivityBinding((LinearLayout) rootView, btnSubmit,
          layoutFactory, layoutIdcard, layoutLicense, llCertification, llFailed, llSuccess,
          recyclerViewFactory, recyclerViewIDCard, recyclerViewLicense, tvCardNo,
          tvCertificationService, tvFailedMsg, tvUsername);
    }
    // id still holds the lookup that failed. For example, if btn_submit is found but
    // layout_factory is not, id is R.id.layout_factory, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
