/*
 * Hosts the login fragments in one container and closes itself once login succeeds. Fragments ask
 * for a switch or report success through onFragmentMessage. An app-wide view model also finishes
 * the page when the login state changes to logged in elsewhere.
 */
package com.qualedex.application.ui.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.LoginActivityBinding;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserInfoViewModel;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.base.BaseVBActivity;

/**
 * 登录页：默认短信登录，可切换为密码登录
 */
public class LoginActivity extends BaseVBActivity<LoginActivityBinding> implements BaseFragment.OnFragmentMessageListener {

    @Override
    protected LoginActivityBinding onBindViewBinding() {
        return LoginActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("登录");
        showFragment(new SmsLoginFragment());
        // 在注册页注册并登录后，登录页也关闭
        AppUIKit.getAppScopeViewModel(UserInfoViewModel.class).loginChangedLiveData().observe(this, data -> {
            // Checks the current state rather than the event's value, so only a change that ends
            // logged in closes the page.
            if (UserInfoManager.getInstance().isLogin()) {
                finish();
            }
        });
        mViewBinding.llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用户协议先打开，隐私协议在其上层
                AppController.openUserAgreementWebPage(getActivity());
                AppController.openPrivacyAgreementWebPage(getActivity());
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // Each switch puts a fresh fragment in the container, so typed input is not kept across
        // switches.
        getSupportFragmentManager().beginTransaction().replace(mViewBinding.containerFrameLayout.getId(), fragment).commit();
    }

    @Override
    public void onFragmentMessage(int what, String message) {
        // Only these three messages are handled; what is ignored, and any other text does nothing.
        if ("pwd_login".equals(message)) {
            showFragment(new LoginPwdFragment());
        } else if ("sms_login".equals(message)) {
            showFragment(new SmsLoginFragment());
        } else if ("success".equals(message)) {
            // token 与用户信息已由页面保存
            UserInfoManager.getInstance().login();
            finish();
        }
    }
}
