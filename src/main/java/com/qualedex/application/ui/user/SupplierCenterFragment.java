/*
 * Shows the signed-in supplier's profile screen: avatar, mobile number, audit state, invite code,
 * product count and customer-service contacts, and sends each button to its screen or action. User
 * data comes from the app-scoped UserInfoViewModel and contact data from the UserSettingManager
 * singleton. The model's LiveData is observed forever from initLoad until onDestroyView, and
 * onResume asks the model to reload so the observer redraws. Changing the avatar is a chain:
 * permission check, media picker, onActivityResult copying the picked Uri off the UI thread,
 * upload through FileUploadController, a PUT of the new remote path, then a user-info reload.
 * Shop, share and product actions run only for a supplier with audit state 1; everyone else gets a
 * tip dialog.
 */
package com.qualedex.application.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.FileUploadController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.base.StatusResult;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserInfoViewModel;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.model.ServiceInfo;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaUtils;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.product.ProductEditActivity;
import com.qualedex.application.ui.product.ProductManageActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.application.utils.ViewUtils;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.TitleCenterToolbar;

import java.util.ArrayList;
import java.util.List;

public class SupplierCenterFragment extends BaseFragment {

    /**
     * Request code passed to the media picker from onViewClicked and matched in onActivityResult;
     * results with any other code go to the superclass.
     */
    private static final int REQUEST_CODE_MEDIA_PICKER = 89;

    @BindView(R.id.toolbar)
    TitleCenterToolbar toolbar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_shop)
    Button btnShop;
    @BindView(R.id.btn_manage_product)
    Button btnManageProduct;
    @BindView(R.id.btn_post_product)
    Button btnPostProduct;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.btn_contact_phone)
    Button btnContactPhone;
    @BindView(R.id.btn_copy_qq)
    Button btnCopyQq;
    @BindView(R.id.btn_copy_wechat)
    Button btnCopyWechat;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_qq)
    TextView tvContactQq;
    @BindView(R.id.tv_contact_wechat)
    TextView tvContactWechat;

    /**
     * App-scope model assigned in initLoad and null until then, which is why onResume and the
     * update success callback check it before use.
     */
    private UserInfoViewModel mUserInfoViewModel;

    /**
     * Kept in a field so the same instance can be removed in onDestroyView. An observeForever
     * registration is not tied to a lifecycle, so without that removal it would keep calling
     * updateView after the view is gone.
     */
    private Observer<UserInfo> mUserInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            updateView(userInfo);
        }
    };

    @Override
    protected int onBindLayoutResId() {
        return R.layout.supplier_center_fragment;
    }

    /**
     * Sets up the toolbar with no navigation icon and the contact menu, then registers the
     * observer. It also draws once from UserInfoManager's cached user, so the screen is filled
     * before any reload result arrives.
     */
    @Override
    protected void initLoad() {
        toolbar.setNavigationIcon(null);
        toolbar.setTitle("个人中心");
        toolbar.inflateMenu(R.menu.contact);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true, marking the click handled, only for the contact item; any other
                // item returns false.
                if (item.getItemId() == R.id.action_contact) {
                    AppController.startContactActivity(getActivity());
                    return true;
                }
                return false;
            }
        });

        mUserInfoViewModel = AppUIKit.getAppScopeViewModel(UserInfoViewModel.class);
        mUserInfoViewModel.userInfoLiveData().observeForever(mUserInfoObserver);
        updateView(UserInfoManager.getInstance().getUserInfo());
    }

    @Override
    protected void initData() {
    }

    /**
     * Fills the header from userInfo and the contact rows from the cached service info. Each half
     * is skipped on its own when its source is null, and the views then keep their previous text.
     * The product count is the number with a unit suffix appended, so 12 shows as "12" followed by
     * that suffix.
     */
    private void updateView(UserInfo userInfo) {
        if (userInfo != null) {
            ImageLoader.load(getActivity(), ivAvatar, userInfo.getAvatar(), R.mipmap.default_header);
            tvTitle.setText(userInfo.getMobile());
            updateAuthStateUI(userInfo.getSupplier().getAudit_state());
            tvInvitationCode.setText(userInfo.getSupplier().getInvite_code());
            tvProductCount.setText(userInfo.getSupplier().getStats().getProduct_count() + "款");
        }

        ServiceInfo serviceInfo = UserSettingManager.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            tvContactPhone.setText("客服电话：" + serviceInfo.getService_phone());
            tvContactQq.setText("客服QQ：" + serviceInfo.getService_qq());
            tvContactWechat.setText("客服微信：" + serviceInfo.getService_wechat_account());
        }
    }

    /**
     * Audit state 1 is the only value that gets the first label, the theme colour and the light
     * background; every other value, including 0, gets the grey variant. The same value 1 also
     * gates the supplier actions in onViewClicked.
     */
    private void updateAuthStateUI(int auditState) {
        if (auditState == 1) {
            tvAuthStatus.setText("已认证");
            tvAuthStatus.setTextColor(UIUtils.getColor(R.color.common_theme));
            tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_fbeee6);
        } else {
            tvAuthStatus.setText("未认证");
            tvAuthStatus.setTextColor(UIUtils.getColor(R.color.c_666666));
            tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_gray_f6);
        }
    }

    /**
     * Tags the media as an avatar upload and sends it as a one-item list. The progress dialog
     * opened in onActivityResult, and shown again when the upload starts, stays up across both
     * requests. Only an upload failure here or onFinish of the PUT dismisses it.
     */
    private void httpUploadAvatar(PSMedia psMedia) {
        psMedia.setUploadType("avatar");
        final List<PSMedia> list = new ArrayList<>();
        list.add(psMedia);

        FileUploadController fileUploadController = new FileUploadController();
        fileUploadController.setData(list);
        fileUploadController.setUploadListener(new FileUploadController.UploadListener() {
            @Override
            public void onUploadStarted() {
                showProgressDialog();
            }

            @Override
            public void onUploadSucceed(List<PSMedia> data) {
                // The result is read at index 0 because exactly one item was queued. Its remote
                // URL and path are copied onto the original media object before the PUT.
                psMedia.setRemoteUrl(data.get(0).getRemoteUrl());
                psMedia.setRemotePath(data.get(0).getRemotePath());
                httpRequestUpdateInfo(psMedia);
            }

            @Override
            public void onUploadFailed(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
        fileUploadController.startUpload();
    }

    private void httpRequestUpdateInfo(PSMedia psMedia) {
        // Only the uploaded remote path is sent to the server; the first constructor argument is
        // passed as null.
        UserTask.UpdateUserInfo task = new UserTask.UpdateUserInfo(null, psMedia.getRemotePath());
        task.setCallback(new SimpleCallback<StatusResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            // Reloads through the model instead of changing views directly, so the new avatar
            // appears through the observer and updateView.
            @Override
            public void onSuccess(StatusResult result) {
                if (mUserInfoViewModel != null) {
                    mUserInfoViewModel.loadUserInfo();
                }
            }
        });
        task.sendPut(this);
    }

    /**
     * Refreshes user info every time the fragment resumes; the null check skips this while the
     * model is still unset.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mUserInfoViewModel != null) {
            mUserInfoViewModel.loadUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserInfoViewModel.userInfoLiveData().removeObserver(mUserInfoObserver);
    }

    /**
     * One handler for every bound click, dispatched on the view id.
     */
    @OnClick({R.id.iv_avatar, R.id.btn_share, R.id.btn_shop, R.id.btn_manage_product,
            R.id.btn_post_product, R.id.btn_setting, R.id.rl_product,
            R.id.btn_contact_phone, R.id.rl_profile_manage,
            R.id.btn_copy_qq, R.id.btn_copy_wechat})
    public void onViewClicked(View view) {
        ViewUtils.checkDoubleClick();
        switch (view.getId()) {
            case R.id.btn_contact_phone:
                try {
                    // If no service info is cached, getServiceInfo() returns null and the call
                    // throws inside the try. That case ends in the failure toast, as does any
                    // error from the dial call.
                    ContextUtils.callSystemActionDial(getActivity(), UserSettingManager.getInstance().getServiceInfo().getService_phone());
                } catch (Exception e) {
                    showToast("调用电话组件失败");
                }
                break;
            case R.id.btn_copy_qq:
                // Copies only when service info is cached; otherwise the click does nothing and
                // shows no toast.
                if (UserSettingManager.getInstance().getServiceInfo() != null) {
                    UIUtils.copyTextToClip(UserSettingManager.getInstance().getServiceInfo().getService_qq());
                    showToast("已复制到剪贴板");
                }
                break;
            case R.id.btn_copy_wechat:
                if (UserSettingManager.getInstance().getServiceInfo() != null) {
                    UIUtils.copyTextToClip(UserSettingManager.getInstance().getServiceInfo().getService_wechat_account());
                    showToast("已复制到剪贴板");
                }
                break;
            case R.id.btn_share:
                AnalyticsUtils.onEvent(requireContext(), "share");
                // Share opens the invite screen only for a supplier whose audit state is 1; all
                // others get the tip dialog. The same two-part check guards posting, the shop page
                // and product management.
                if (UserInfoManager.getInstance().getUserInfo().isIs_supplier() && UserInfoManager.getInstance().getUserInfo().getSupplier().getAudit_state() == 1) {
                    Intent intent = new Intent(getActivity(), InvitationCodeActivity.class);
                    startActivity(intent);
                } else {
                    showTipDialog();
                }
                break;
            case R.id.btn_post_product:
                AnalyticsUtils.onEvent(requireContext(), "uppro");
                if (UserInfoManager.getInstance().getUserInfo().isIs_supplier() && UserInfoManager.getInstance().getUserInfo().getSupplier().getAudit_state() == 1) {
                    Intent intent = new Intent(getActivity(), ProductEditActivity.class);
                    startActivity(intent);
                } else {
                    showTipDialog();
                }
                break;
            case R.id.btn_setting:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_shop:
                AnalyticsUtils.onEvent(requireContext(), "shopindex");
                if (UserInfoManager.getInstance().getUserInfo().isIs_supplier() && UserInfoManager.getInstance().getUserInfo().getSupplier().getAudit_state() == 1) {
                    AppController.startSupplierDetailActivity(getActivity(), UserInfoManager.getInstance().getUserInfo().getSupplier().getId());
                } else {
                    showTipDialog();
                }
                break;
            case R.id.iv_avatar:
                AnalyticsUtils.onEvent(requireContext(), "headportrait");
                // 修改头像
                checkRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        AppController.pickMedia(SupplierCenterFragment.this, 1, REQUEST_CODE_MEDIA_PICKER);
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions) {
                        showToast("缺少相关权限，功能暂不可用");
                    }
                });
                break;
            // The product row and the manage button share this branch and its analytics event.
            case R.id.rl_product:
            case R.id.btn_manage_product:
                AnalyticsUtils.onEvent(requireContext(), "mangepro");
                if (UserInfoManager.getInstance().getUserInfo().isIs_supplier() && UserInfoManager.getInstance().getUserInfo().getSupplier().getAudit_state() == 1) {
                    // This intent is the variable declared in the btn_setting case. A switch body
                    // is one scope, so this case assigns it instead of redeclaring it, and it
                    // depends on that declaration staying where it is.
                    intent = new Intent(getActivity(), ProductManageActivity.class);
                    startActivity(intent);
                } else {
                    showTipDialog();
                }
                break;
            case R.id.rl_profile_manage:
                AnalyticsUtils.onEvent(requireContext(), "mangefile");
                AppController.startUserIdentityAuthActivity(getActivity());
                break;
        }
    }

    /**
     * Explains the audit block to users who fail the supplier check. The OK click listener has no
     * action of its own.
     */
    private void showTipDialog() {
        DialogUtils.createSimpleOkDialog(getActivity(),
                "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                },
                "", "您资料未通过审核，暂不能执行此操作，如需要加快处理请联系客服!")
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful pick for this request code. A null result list returns before
        // the progress dialog is shown.
        if (requestCode == REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }
            showProgressDialog();
            // The Uri is copied to local media on a background thread. The upload is then started
            // back on the UI thread, because its listener shows dialogs and toasts. Only the first
            // Uri is used, matching the one-item pick.
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    final PSMedia psMedia = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris.get(0), false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            httpUploadAvatar(psMedia);
                        }
                    });
                }
            });
            return;
        }
        // Every other request code or unsuccessful result is passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
