/*
 * Gives typed references to the views of the supplier_center_fragment layout: eight buttons, a
 * CircleImageView avatar, six RelativeLayout rows and seven TextViews. inflate loads the layout
 * and passes the root to bind. bind resolves all twenty-two children by ID in a fixed order and
 * only then calls the private constructor, so no public field is ever null. If any child is
 * missing, bind throws NullPointerException naming that view's resource, and no binding is
 * created. Callers holding an already inflated tree can call bind directly.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;

public final class SupplierCenterFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. It is the view bind received, cast to LinearLayout,
   * not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactPhone;

  @NonNull
  public final Button btnCopyQq;

  @NonNull
  public final Button btnCopyWechat;

  @NonNull
  public final Button btnManageProduct;

  @NonNull
  public final Button btnPostProduct;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShop;

  /**
   * Typed as CircleImageView from the component widget package, so the layout must declare that
   * class for iv_avatar or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlContactPhone;

  @NonNull
  public final RelativeLayout rlContactQq;

  @NonNull
  public final RelativeLayout rlContactWechat;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProfileManage;

  @NonNull
  public final TextView tvAuthStatus;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactQq;

  @NonNull
  public final TextView tvContactWechat;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing twenty-two views that were all checked non-null, in the same
   * order as the fields. Any reordering of these parameters must be matched in bind's call.
   */
  private SupplierCenterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContactPhone, @NonNull Button btnCopyQq, @NonNull Button btnCopyWechat,
      @NonNull Button btnManageProduct, @NonNull Button btnPostProduct, @NonNull Button btnSetting,
      @NonNull Button btnShare, @NonNull Button btnShop, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout rlContactPhone, @NonNull RelativeLayout rlContactQq,
      @NonNull RelativeLayout rlContactWechat, @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout rlProfile, @NonNull RelativeLayout rlProfileManage,
      @NonNull TextView tvAuthStatus, @NonNull TextView tvContactPhone,
      @NonNull TextView tvContactQq, @NonNull TextView tvContactWechat,
      @NonNull TextView tvInvitationCode, @NonNull TextView tvProductCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactPhone = btnContactPhone;
    this.btnCopyQq = btnCopyQq;
    this.btnCopyWechat = btnCopyWechat;
    this.btnManageProduct = btnManageProduct;
    this.btnPostProduct = btnPostProduct;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.btnShop = btnShop;
    this.ivAvatar = ivAvatar;
    this.rlContactPhone = rlContactPhone;
    this.rlContactQq = rlContactQq;
    this.rlContactWechat = rlContactWechat;
    this.rlProduct = rlProduct;
    this.rlProfile = rlProfile;
    this.rlProfileManage = rlProfileManage;
    this.tvAuthStatus = tvAuthStatus;
    this.tvContactPhone = tvContactPhone;
    this.tvContactQq = tvContactQq;
    this.tvContactWechat = tvContactWechat;
    this.tvInvitationCode = tvInvitationCode;
    this.tvProductCount = tvProductCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view held since construction; every child field belongs to the tree under
   * this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater only borrows the parent's layout
    // params. addView below then attaches the root when attachToParent is true, and throws
    // NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.supplier_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before every findViewById, so whichever lookup fails first leaves its
    // ID behind when it breaks out. For example, a layout that lacks rl_product finds the first
    // twelve views, breaks on the thirteenth and reports rl_product, and the views after it are
    // never searched.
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

      id = R.id.btn_copy_wechat;
      Button btnCopyWechat = rootView.findViewById(id);
      if (btnCopyWechat == null) {
        break missingId;
      }

      id = R.id.btn_manage_product;
      Button btnManageProduct = rootView.findViewById(id);
      if (btnManageProduct == null) {
        break missingId;
      }

      id = R.id.btn_post_product;
      Button btnPostProduct = rootView.findViewById(id);
      if (btnPostProduct == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.rl_product;
      RelativeLayout rlProduct = rootView.findViewById(id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rl_profile_manage;
      RelativeLayout rlProfileManage = rootView.findViewById(id);
      if (rlProfileManage == null) {
        break missingId;
      }

      id = R.id.tv_auth_status;
      // The text views are looked up after the buttons, avatar and rows. A view with the right ID
      // but a class other than TextView fails here with ClassCastException rather than the
      // missing-view error.
      TextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView tvContactQq = rootView.findViewById(id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tv_contact_wechat;
      TextView tvContactWechat = rootView.findViewById(id);
      if (tvContactWechat == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = rootView.findViewById(id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed. The root cast comes last, so a missing
      // child is reported before a wrong root type would be.
      return new SupplierCenterFragmentBinding((LinearLayout) rootView, btnContactPhone, btnCopyQq,
          btnCopyWechat, btnManageProduct, btnPostProduct, btnSetting, btnShare, btnShop, ivAvatar,
          rlContactPhone, rlContactQq, rlContactWechat, rlProduct, rlProfile, rlProfileManage,
          tvAuthStatus, tvContactPhone, tvContactQq, tvContactWechat, tvInvitationCode,
          tvProductCount, tvTitle);
    }
    // getResourceName converts the saved numeric ID into its full resource name, so the message
    // identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
