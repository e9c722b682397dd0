/*
 * Collects a phone number and password and sends them as a login request. On success it stores the
 * returned token and user before telling the host activity. It can also ask the host to switch to
 * SMS login or open the register dialog. Messages go through mOnFragmentMessageListener, which may
 * be null, so each send is guarded.
 */
package com.qualedex.application.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.LoginPwdFragmentBinding;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.base.BaseFragment;

/**
 * Login by phone number and password. Reports "success" or "sms_login" to the host.
 */
public class LoginPwdFragment extends BaseFragment implements View.OnClickListener {

    private LoginPwdFragmentBinding mBinding;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.login_pwd_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Wraps the already-inflated mRootView; mBinding is null before this runs, and onClick and
        // clickLogin depend on it.
        mBinding = LoginPwdFragmentBinding.bind(mRootView);
        mBinding.btnLogin.setOnClickListener(this);
        mBinding.btnLoginSms.setOnClickListener(this);
        mBinding.btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_sms:
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentMessage(0, "sms_login");
                }
                break;
            case R.id.btn_login:
                clickLogin();
                break;
            case R.id.btn_register:
                AppController.showRegisterDialog(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * 点击登录
     */
    private void clickLogin() {
        String username = mBinding.etUsername.getText().toString();
        String password = mBinding.etPassword.getText().toString();
        // Checks the phone number first, so when both fields are empty only the phone prompt
        // shows. Input is not trimmed, so spaces count as text.
        if (TextUtils.isEmpty(username)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else {
            UserTask.Login request = new UserTask.Login(username, password);
            request.setCallback(new SimpleCallback<LoginResponse>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // Shows the server's message, or SimpleTask's generic text when the server
                    // gave none.
                    showToast(errorMsg);
                }

                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    // The token is saved before the user info and before the host is told, so the
                    // login() call that LoginActivity makes finds both already stored.
                    UserInfoManager.getInstance().setUserToken(loginResponse.getAccess_token());
                    UserInfoManager.getInstance().setUserInfo(loginResponse.getUser());

                    if (mOnFragmentMessageListener != null) {
                        mOnFragmentMessageListener.onFragmentMessage(0, "success");
                    }
                }
            });
            // Sent as a POST with this fragment as the request tag.
            request.sendPost(this);
        }
    }
}
