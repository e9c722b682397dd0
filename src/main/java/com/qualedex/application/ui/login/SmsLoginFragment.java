/*
 * Drives login by SMS code. The phone field supplies the number, and a captcha dialog must be
 * passed before the SMS request is sent. A successful request stores the verification key and
 * starts a one-second countdown on a main-looper Handler that calls back into this fragment. Login
 * needs that key plus a code of at least four characters. On success the token and user are stored
 * in UserInfoManager and the host listener is told. Other buttons ask the host to switch to
 * password login or open the register dialog, and onDestroyView cancels the countdown.
 */
package com.qualedex.application.ui.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.component.utils.RegexUtils;
import com.qualedex.component.utils.UIUtils;

public class SmsLoginFragment extends BaseFragment implements Handler.Callback {

    /**
     * Holds the phone number, which is both the SMS target and the login username.
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    /**
     * Holds the SMS code the user types; clickLogin reads it as the code.
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_login_pwd)
    Button btnLoginPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.login_sms_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    /**
     * Dispatches all four buttons by id. Password login and a successful login both reach the host
     * as message code 0 and differ only in the string sent.
     */
    @OnClick({R.id.btn_login_pwd, R.id.btn_sms_code, R.id.btn_login, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_pwd:
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentMessage(0, "pwd_login");
                }
                break;
            case R.id.btn_sms_code:
                clickGetCheckCode();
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
     * 获取验证码
     */
    private void clickGetCheckCode() {
        final String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号码");
        } else {
            final CaptchaCodeDialog dialog = new CaptchaCodeDialog(getActivity(), "login");
            dialog.setSubmitClickListener(new CaptchaCodeDialog.SubmitClickListener() {
                @Override
                public void code(String key, String code) {
                    httpRequestGetCode(phone, key, code);
                }
            });
            dialog.setPhone(phone);
            dialog.show();
        }
    }

    private final int REQUEST_CODE_TYPE_MSG = 1;
    private Handler mHandler;
    private int mRetryTime = 60;
    /**
     * Set only by a successful SMS request; clickLogin refuses to send while it is empty.
     */
    private String mVerificationKey;

    /**
     * 获取验证码
     *
     * @param key
     * @param code
     */
    private void httpRequestGetCode(String phone, String key, String code) {
        // Disables the button when the request starts. A failure restores it, and a success hands
        // it over to the countdown in handleMessage.
        CommonTask.GetSmsCode request = new CommonTask.GetSmsCode(phone, "login", key, code);
        request.setCallback(new SimpleCallback<SmsCodeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                btnSmsCode.setEnabled(false);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.user_register_verify_code);
            }

            @Override
            public void onSuccess(SmsCodeResponse response) {
                showToast("验证码已发送，请注意查收");
                //验证码倒计时
                if (mHandler == null) {
                    // Created lazily on the first success; onDestroyView sets it back to null so
                    // that a later request builds a fresh Handler.
                    mHandler = new Handler(Looper.getMainLooper(), SmsLoginFragment.this);
                }
                // The first tick is sent with no delay, so the button shows 59 at once.
                mHandler.sendEmptyMessage(REQUEST_CODE_TYPE_MSG);
                mVerificationKey = response.getKey();
            }
        });
        request.sendPost(this);
    }

    /**
     * 点击登录
     */
    private void clickLogin() {
        String username = etUsername.getText().toString();
        String smsCode = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(mVerificationKey)) {
            showToast("请获取手机验证码");
        } else if (smsCode.length() < 4) {
            showToast("请输入正确的验证码");
        } else {
            // Sends the phone number, the stored key and the typed code together in one request.
            UserTask.LoginToSms request = new UserTask.LoginToSms(username, mVerificationKey, smsCode);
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
                    showToast(errorMsg);
                }

                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    // The token and user are stored before the host is told, so they are already
                    // set when the host handles "success".
                    UserInfoManager.getInstance().setUserToken(loginResponse.getAccess_token());
                    UserInfoManager.getInstance().setUserInfo(loginResponse.getUser());

                    if (mOnFragmentMessageListener != null) {
                        mOnFragmentMessageListener.onFragmentMessage(0, "success");
                    }
                }
            });
            request.sendPost(this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mHandler == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // Returning true here stops the Handler from also running its own handleMessage.
            return true;
        }
        if (msg.what == REQUEST_CODE_TYPE_MSG) {
            mRetryTime--;
            if (mRetryTime <= 0) {
                mRetryTime = 60;
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.user_register_verify_code);
            } else {
                btnSmsCode.setEnabled(false);
                btnSmsCode.setText(UIUtils.getString(R.string.user_register_retry_send_code, mRetryTime));
                mHandler.sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removing the queued tick ends the chain that reschedules itself. Setting the Handler to
        // null lets a new one be built if a code is requested after the view comes back;
        // mRetryTime keeps whatever value it had.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroyView();
    }
}
