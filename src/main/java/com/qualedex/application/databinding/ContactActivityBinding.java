/*
 * Wraps the contact_activity layout, a LinearLayout root with twelve named children: three
 * buttons, the ivRcode ImageView, the layout_qrcode container, three contact RelativeLayout rows
 * and four TextViews. inflate builds the tree and passes it to bind, which looks up the children
 * one after another in a fixed order. The binding is built only when every child is present. The
 * first absent id stops the search and is reported by name in a NullPointerException, so later ids
 * are not checked in that call.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class ContactActivityBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, while the child views are public final
   * fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactPhone;

  @NonNull
  public final Button btnCopyQq;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivRcode;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final RelativeLayout rlContactPhone;

  @NonNull
  public final RelativeLayout rlContactQq;

  @NonNull
  public final RelativeLayout rlContactWechat;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvServiceQq;

  @NonNull
  public final TextView tvServiceWechat;

  private ContactActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContactPhone, @NonNull Button btnCopyQq, @NonNull Button btnSave,
      @NonNull ImageView ivRcode, @NonNull LinearLayout layoutQrcode,
      @NonNull RelativeLayout rlContactPhone, @NonNull RelativeLayout rlContactQq,
      @NonNull RelativeLayout rlContactWechat, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvServicePhone, @NonNull TextView tvServiceQq,
      @NonNull TextView tvServiceWechat) {
    this.rootView = rootView;
    this.btnContactPhone = btnContactPhone;
    this.btnCopyQq = btnCopyQq;
    this.btnSave = btnSave;
    this.ivRcode = ivRcode;
    this.layoutQrcode = layoutQrcode;
    this.rlContactPhone = rlContactPhone;
    this.rlContactQq = rlContactQq;
    this.rlContactWechat = rlContactWechat;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvServicePhone = tvServicePhone;
    this.tvServiceQq = tvServiceQq;
    this.tvServiceWechat = tvServiceWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned binding's root is the inflated LinearLayout even
    // when attachToParent is true; the parent only gets it through addView below.
    View root = inflater.inflate(R.layout.contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. For example, if the first
    // four views exist but layout_qrcode does not, id holds R.id.layout_qrcode at the break and
    // the message ends with its resource name.
    missingId: {
      id = R.id.btn_contact_phone;
      Button btnContactPhone = rootView.findViewById(id);
      if (btnContactPhone == null) {
        break missingId;
      }

      id = R.id.btn_copy_qq;
      Button btnCopyQq = rootView.findViewById(id);
      if (btnCopyQq == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_rcode;
      ImageView ivRcode = rootView.findViewById(id);
      if (ivRcode == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      LinearLayout layoutQrcode = rootView.findViewById(id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.rl_contact_phone;
      RelativeLayout rlContactPhone = rootView.findViewById(id);
      if (rlContactPhone == null) {
        break missingId;
      }

      id = R.id.rl_contact_qq;
      RelativeLayout rlContactQq = rootView.findViewById(id);
      if (rlContactQq == null) {
        break missingId;
      }

      id = R.id.rl_contact_wechat;
      RelativeLayout rlContactWechat = rootView.findViewById(id);
      if (rlContactWechat == null) {
        break missingId;
      }

      // This id is spelled tvPhoneTitle, in camel case unlike its neighbours, and the layout must
      // keep that exact spelling for R.id.tvPhoneTitle to exist.
      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = rootView.findViewById(id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_service_qq;
      TextView tvServiceQq = rootView.findViewById(id);
      if (tvServiceQq == null) {
        break missingId;
      }

      id = R.id.tv_service_wechat;
      TextView tvServiceWechat = rootView.findViewById(id);
      if (tvServiceWechat == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so each public field holds a view. The
      // root cast can still throw ClassCastException.
      return new ContactActivityBinding((LinearLayout) rootView, btnContactPhone, btnCopyQq,
          btnSave, ivRcode, layoutQrcode, rlContactPhone, rlContactQq, rlContactWechat,
          tvPhoneTitle, tvServicePhone, tvServiceQq, tvServiceWechat);
    }
    // id is one of the R.id constants above on every path that reaches here, so getResourceName
    // can resolve it to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
