/*
 * Builds the seller's profile screen: a toolbar with a QR-scan action and a contact menu item, a
 * profile header filled from the current UserInfo, and a child product-list fragment below it.
 * User data flows from the app-scoped UserInfoViewModel through an observer into updateView;
 * onResume and a successful avatar update both ask the view model to reload, which refreshes the
 * header. An avatar change runs as a chain: permission check, media picker, a background copy to
 * local media, file upload, then a PUT of the new remote path. Scanned QR text is posted to the
 * server, and the reply's type decides whether to toast, open a link or show text.
 */
package com.qualedex.application.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.FileUploadController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.base.StatusResult;
import com.qualedex.application.http.response.ScanHandleResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserInfoViewModel;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.UserBrowseProductListFragment;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.common.ContentActivity;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaUtils;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.TitleCenterToolbar;
import com.qualedex.component.widget.ToolbarHeaderContainer;

import java.util.ArrayList;
import java.util.List;

public class SellerCenterFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    TitleCenterToolbar toolbar;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar_header_container)
    ToolbarHeaderContainer toolbarHeaderContainer;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.btn_setting)
    Button btnSetting;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.tv_follow_brand_count)
    TextView tvFollowBrandCount;
    @BindView(R.id.ll_follow_brand)
    LinearLayout llFollowBrand;
    @BindView(R.id.tv_follow_product_count)
    TextView tvFollowProductCount;
    @BindView(R.id.ll_follow_product)
    LinearLayout llFollowProduct;
    @BindView(R.id.containerFrameLayout)
    FrameLayout containerFrameLayout;

    private UserInfoViewModel mUserInfoViewModel;

    /**
     * Registered with observeForever in initLoad, so it stays active whatever the lifecycle state
     * until onDestroyView removes it; each new value repaints the header.
     */
    private Observer<UserInfo> mUserInfoObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(final UserInfo userInfo) {
            updateView(userInfo);
        }
    };

    @Override
    protected int onBindLayoutResId() {
        return R.layout.user_seller_center_fragment;
    }

    @Override
    protected void initLoad() {
        toolbar.setTitle("个人中心");
        toolbar.setNavigationIcon(R.mipmap.ic_nav_scan);
        // The navigation icon acts as the scan button: camera permission is checked first, and the
        // scanner's result returns to onActivityResult under REQUEST_CODE_SCAN_QR_CODE.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRequestPermissions(new String[]{Manifest.permission.CAMERA},
                        new LaraFragment.PermissionCheckCallback() {
                            @Override
                            public void onPermissionsGranted(String[] permissions) {
                                startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), REQUEST_CODE_SCAN_QR_CODE);
                            }

                            @Override
                            public void onPermissionDenied(String[] permissions) {
                                showToast("缺少必要权限，功能暂无法使用");
                            }
                        });
            }
        });
        toolbar.inflateMenu(R.menu.contact);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true consumes the contact item; any other id returns false and is left
                // to default handling.
                if (item.getItemId() == R.id.action_contact) {
                    AppController.startContactActivity(getActivity());
                    return true;
                }
                return false;
            }
        });

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.containerFrameLayout,new UserBrowseProductListFragment());
        // commitAllowingStateLoss lets the replace go through even after the fragment's state has
        // been saved, accepting that the transaction may be lost on restore rather than throwing.
        fragmentTransaction.commitAllowingStateLoss();

        // App-scoped, so this instance and its live data are shared with any other screen that
        // obtains it the same way.
        mUserInfoViewModel = AppUIKit.getAppScopeViewModel(UserInfoViewModel.class);
        mUserInfoViewModel.userInfoLiveData().observeForever(mUserInfoObserver);

        // Paints whatever UserInfoManager already holds right away, without waiting for the
        // observer's next value.
        updateView(UserInfoManager.getInstance().getUserInfo());
    }

    @Override
    protected void initData() {
    }

    /**
     * A null user leaves the header untouched. The name line shows the mobile number and the
     * counts come from the user's meta section, e.g. a fav_product_count of 12 renders as "12".
     */
    private void updateView(UserInfo userInfo) {
        if (userInfo != null) {
            ImageLoader.load(getActivity(), ivAvatar, userInfo.getAvatar(), R.mipmap.default_header);
            tvName.setText(userInfo.getMobile());
            tvEnterTime.setText("入驻时间:" + userInfo.getCreated_at());
            tvFollowBrandCount.setText(String.valueOf(userInfo.getMeta().getFav_supplier_count()));
            tvFollowProductCount.setText(String.valueOf(userInfo.getMeta().getFav_product_count()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while logged in; the null check skips it until initLoad has
        // obtained the view model. The reload's result arrives through mUserInfoObserver.
        if (UserInfoManager.getInstance().isLogin() && mUserInfoViewModel != null) {
            mUserInfoViewModel.loadUserInfo();
        }
    }

    /**
     * Runs after the background copy in onActivityResult; the progress dialog shown there stays up
     * through the upload and closes only on upload failure or when the profile update finishes.
     */
    private void httpUploadAvatar(final PSMedia psMedia) {
        psMedia.setUploadType("avatar");

        List<PSMedia> data = new ArrayList<>();
        data.add(psMedia);
        FileUploadController fileUploadController = new FileUploadController();
        fileUploadController.setData(data);
        fileUploadController.setUploadListener(new FileUploadController.UploadListener() {
            @Override
            public void onUploadStarted() {
                showProgressDialog();
            }

            @Override
            public void onUploadSucceed(List<PSMedia> list) {
                // Only one media was queued, so the first result carries its remote location;
                // copying it into psMedia hands the remote path to the profile update.
                psMedia.setRemoteUrl(list.get(0).getRemoteUrl());
                psMedia.setRemotePath(list.get(0).getRemotePath());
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

    private void httpRequestUpdateInfo(final PSMedia psMedia) {
        // The first argument is left null and only the avatar's remote path is sent, via PUT
        // below.
        UserTask.UpdateUserInfo request = new UserTask.UpdateUserInfo(null, psMedia.getRemotePath());
        request.setCallback(new SimpleCallback<StatusResult>() {
            @Override
            public void onFinish() {
                // This is where the dialog opened before the upload is closed, whether the update
                // succeeds or fails.
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(StatusResult result) {
                // Triggers a fresh user fetch; the observer then shows the new avatar.
                if (mUserInfoViewModel != null) {
                    mUserInfoViewModel.loadUserInfo();
                }
            }
        });
        request.sendPut(SellerCenterFragment.this);
    }

    /**
     * Posts the scanned text to the server and acts on the reply's type; a type matching none of
     * the three branches does nothing.
     */
    private void httpRequestScanHandleInfo(String url) {
        CommonTask.GetScanHandleInfo request = new CommonTask.GetScanHandleInfo(url);
        request.setCallback(new SimpleCallback<ScanHandleResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(ScanHandleResponse response) {
                // TextUtils.equals is null-safe, so a missing type falls through every branch.
                if (TextUtils.equals(response.getType(), "alert")) {
                    showToast(response.getContent());
                } else if (TextUtils.equals(response.getType(), "url")) {
                    // A webview value of 0 opens the link in an external app via ACTION_VIEW; any
                    // other value opens it in the in-app web view.
                    if (response.getWebview() == 0) {
                        try {
                            Uri uri = Uri.parse(response.getContent());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            showToast("无法打开当前页面");
                        }
                    } else {
                        AppController.startWebViewActivity(getActivity(), response.getContent());
                    }
                } else if (TextUtils.equals(response.getType(), "text")) {
                    // Plain text is shown in ContentActivity under a fixed detail title.
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("title", "详情");
                    intent.putExtra("content", response.getContent());
                    startActivity(intent);
                }
            }
        });
        request.sendPost(SellerCenterFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because observeForever is not lifecycle-aware; without it the observer would keep
        // calling updateView on views that no longer exist.
        mUserInfoViewModel.userInfoLiveData().removeObserver(mUserInfoObserver);
    }

    @OnClick({R.id.btn_setting, R.id.iv_avatar, R.id.ll_follow_brand, R.id.ll_follow_product})
    public void onViewClicked(View view) {
        // The view binding routes all four clickable views here; the switch picks the action by
        // view id.
        switch (view.getId()) {
            case R.id.btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_avatar:
                // Changing the avatar needs storage access; on grant the picker result returns to
                // onActivityResult with request code 89, which must match the branch there.
                checkRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        new LaraFragment.PermissionCheckCallback() {
                            @Override
                            public void onPermissionsGranted(String[] permissions) {
                                AppController.pickMedia(SellerCenterFragment.this, 1, 89);
                            }

                            @Override
                            public void onPermissionDenied(String[] permissions) {
                                showToast("缺少相关权限，功能暂不可用");
                            }
                        });
                break;
            case R.id.ll_follow_brand:
                startActivity(new Intent(getActivity(), FollowedSupplierListActivity.class));
                break;
            case R.id.ll_follow_product:
                startActivity(new Intent(getActivity(), FollowedProductListActivity.class));
                break;
        }
    }

    /**
     * Request code for the scanner started from the toolbar; onActivityResult checks it before
     * code 89.
     */
    public static final int REQUEST_CODE_SCAN_QR_CODE = 88;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String url = data.getStringExtra("SCAN_RESULT");
                httpRequestScanHandleInfo(url);
            }
            // Returns before super, so the scan result is not also passed on to the base class.
            return;
        } else if (requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                final List<Uri> uris = MediaPicker.obtainResult(data);
                // A null result ends handling before the progress dialog is shown.
                if (uris == null) {
                    return;
                }
                showProgressDialog();
                // Only the first picked uri is used. The copy to local media runs off the main
                // thread, and the upload starts back on the UI thread because it shows dialogs and
                // toasts.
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
            }
        }
        // Reached for code 89 and any other unmatched code, so the base class still sees those
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
