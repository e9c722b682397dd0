/*
 * Connects SupplierCenterFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns typed fields on the fragment, and gives every clickable view a debouncing
 * listener that forwards to onViewClicked. Clickable views are kept in private fields so that
 * unbind can detach their listeners after clearing the fragment's fields. Each binding is built
 * once per view tree and unbound at most once.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.TitleCenterToolbar;

public class SupplierCenterFragment_ViewBinding implements Unbinder {
  private SupplierCenterFragment target;

  /**
   * Kept only so unbind can remove listeners. rlProductView and rlProfileManageView have no
   * matching field on the fragment.
   */
  private View avatarView;
  private View shareView;
  private View shopView;
  private View manageProductView;
  private View postProductView;
  private View settingView;
  private View contactPhoneView;
  private View copyQqView;
  private View copyWechatView;
  private View rlProductView;
  private View rlProfileManageView;

  public SupplierCenterFragment_ViewBinding(SupplierCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleCenterToolbar.class);
    View view;
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick, so onViewClicked sees
    // one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", Button.class);
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manage_product, "field 'btnManageProduct' and method 'onViewClicked'");
    target.btnManageProduct = Utils.castView(view, R.id.btn_manage_product, "field 'btnManageProduct'", Button.class);
    manageProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post_product, "field 'btnPostProduct' and method 'onViewClicked'");
    target.btnPostProduct = Utils.castView(view, R.id.btn_post_product, "field 'btnPostProduct'", Button.class);
    postProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_phone, "field 'btnContactPhone' and method 'onViewClicked'");
    target.btnContactPhone = Utils.castView(view, R.id.btn_contact_phone, "field 'btnContactPhone'", Button.class);
    contactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_qq, "field 'btnCopyQq' and method 'onViewClicked'");
    target.btnCopyQq = Utils.castView(view, R.id.btn_copy_qq, "field 'btnCopyQq'", Button.class);
    copyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_wechat, "field 'btnCopyWechat' and method 'onViewClicked'");
    target.btnCopyWechat = Utils.castView(view, R.id.btn_copy_wechat, "field 'btnCopyWechat'", Button.class);
    copyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactQq = Utils.findRequiredViewAsType(source, R.id.tv_contact_qq, "field 'tvContactQq'", TextView.class);
    target.tvContactWechat = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat, "field 'tvContactWechat'", TextView.class);
    // The product row is bound only for clicks; in onViewClicked it lands in the same case as
    // btn_manage_product.
    view = Utils.findRequiredView(source, R.id.rl_product, "method 'onViewClicked'");
    rlProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_manage, "method 'onViewClicked'");
    rlProfileManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws IllegalStateException. It then
   * nulls the fragment's fields and detaches the listeners, so the views no longer hold the
   * fragment.
   */
  @Override
  public void unbind() {
    SupplierCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvAuthStatus = null;
    target.tvInvitationCode = null;
    target.btnShare = null;
    target.btnShop = null;
    target.btnManageProduct = null;
    target.btnPostProduct = null;
    target.btnSetting = null;
    target.tvProductCount = null;
    target.btnContactPhone = null;
    target.btnCopyQq = null;
    target.btnCopyWechat = null;
    target.tvContactPhone = null;
    target.tvContactQq = null;
    target.tvContactWechat = null;

    // Listener removal has to go through the stored views, because the fragment's fields are
    // already null at this point.
    avatarView.setOnClickListener(null);
    avatarView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    manageProductView.setOnClickListener(null);
    manageProductView = null;
    postProductView.setOnClickListener(null);
    postProductView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    contactPhoneView.setOnClickListener(null);
    contactPhoneView = null;
    copyQqView.setOnClickListener(null);
    copyQqView = null;
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    rlProductView.setOnClickListener(null);
    rlProductView = null;
    rlProfileManageView.setOnClickListener(null);
    rlProfileManageView = null;
  }
}
