/*
 * Gates app start behind a one-time privacy agreement, then a one-time permission request, then
 * startup work and routing. initLoad checks the stored "privacy_agreement" flag. Agreeing saves
 * the flag and continues to start(); declining exits the app. start() asks for storage and
 * phone-state permissions on the first pass only, and whether they are granted or denied, it moves
 * on to nextPage(). nextPage() runs startup initialisation, waits 2000 ms, then either refreshes
 * the logged-in user's profile or opens the main screen.
 */
package com.qualedex.application.ui.splash;

import android.Manifest;
import android.view.View;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingViewModel;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.PrivacyAgreementTipsDialog;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.utils.UIUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean showHasActionBar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initLoad() {
        // Once the flag has been stored as true, later launches skip the dialog and go straight to
        // start().
        if (SharedPreferencesUtils.getBoolean("privacy_agreement")) {
            start();
        } else {
            PrivacyAgreementTipsDialog dialog = new PrivacyAgreementTipsDialog(getActivity());
            dialog.setAgreeActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is saved before continuing, so the agreement dialog does not
                    // reappear on the next launch.
                    SharedPreferencesUtils.putBoolean("privacy_agreement", true);
                    AppUIKit.policyGrantResult();
                    start();
                }
            });
            dialog.setNotAgreeActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //不同意隐私协议则退出应用
                    IpifaApplication.getInstance().exit();
                }
            });
            dialog.show();
        }
    }

    private void start() {
        // The flag is set to 1 before the request is made, so the permission prompt appears at
        // most once across launches, whatever the user answers.
        if (SharedPreferencesUtils.getInt("permissions_enable", 0) == 1) {
            nextPage();
        } else {
            SharedPreferencesUtils.putInt("permissions_enable", 1);

            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            };

            // Both outcomes lead to nextPage(), so a denial never blocks startup; code that
            // depends on these permissions has to cope with them being absent.
            checkRequestPermission(permissions, new LaraActivity.PermissionCheckCallback() {
                @Override
                public void onPermissionsGranted(String[] permissions) {
                    nextPage();
                }

                @Override
                public void onPermissionDenied(String[] permissions) {
                    nextPage();
                }
            });
        }
    }

    private void nextPage() {
        AppUIKit.initPlatformSDK(getApplicationContext());
        //删除临时缓存文件
        FileUtils.deleteDir(FileUtils.getExternalFilePath(this, "temp"));
        //初始化系统参数信息
        new UserSettingViewModel().loadServiceInfo();

        // Both branches wait 2000 ms before acting, keeping the splash on screen. Logged-in users
        // get their profile refreshed before the main screen opens.
        if (UserInfoManager.getInstance().isLogin()) {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpRequestLoginUserInfo();
                }
            }, 2000);
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, 2000);
        }
    }

    /**
     * Shows a progress dialog between onStart and onFinish. On failure, the message is shown and
     * the local session is logged out, so the main screen opens logged out. On success, the stored
     * user info is replaced. Both callbacks end in startMainActivity, so a network error does not
     * leave the app stuck on the splash.
     */
    private void httpRequestLoginUserInfo() {
        UserTask.GetUserInfo request = new UserTask.GetUserInfo();
        request.setCallback(new SimpleCallback<UserInfo>() {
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
            public void onFailure(int code, String message) {
                showToast(message);
                UserInfoManager.getInstance().logout();
                startMainActivity();
            }

            @Override
            public void onSuccess(UserInfo data) {
                UserInfoManager.getInstance().setUserInfo(data);
                startMainActivity();
            }
        });
        request.sendGet(TAG);
    }
}
