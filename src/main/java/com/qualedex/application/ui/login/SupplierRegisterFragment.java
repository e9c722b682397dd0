/*
 * Collects a supplier's phone, SMS code, password, company, address and WeChat ID, and submits
 * them as one registration request. Tapping the code button opens a captcha dialog; its key and
 * answer feed an SMS-code request. When that request succeeds it stores the returned verification
 * key and starts a once-per-second countdown on a main-looper Handler, which keeps the button
 * disabled. Submitting requires that key, so a code must be requested before registration can be
 * sent. On success the phone and password go to the host as a JSON string through the fragment
 * message listener, and onDestroyView stops any running countdown.
 */
package com.qualedex.application.ui.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.component.utils.RegexUtils;
import com.qualedex.component.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierRegisterFragment extends BaseFragment implements Handler.Callback {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_go_login)
    LinearLayout llGoLogin;

    /**
     * Created lazily on the first successful SMS request and cleared in onDestroyView;
     * handleMessage treats null as the signal to stop ticking.
     */
    private Handler mHandler;
    /**
     * Message what-value used for every countdown tick, both the first one and each delayed
     * reschedule.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Key returned by the SMS-code request; it stays null until one succeeds, and clickSubmit
     * refuses to continue while it is empty.
     */
    private String mVerificationKey;
    /**
     * Seconds left in the countdown; each tick decrements it, and it is reset to 60 when it
     * reaches zero.
     */
    private int mRetryTime = 60;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.register_supplier_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
    }

    /**
     * Single handler for all three bound clicks; the go-login row just finishes the hosting
     * activity.
     */
    @OnClick({R.id.ll_go_login, R.id.btn_sms_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_login:
                getActivity().finish();
                break;
            case R.id.btn_sms_code:
                clickGetCheckCode();
                break;
            case R.id.btn_next:
                clickSubmit();
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void clickGetCheckCode() {
        String phone = etPhone.getText().toString();
        // The phone is only checked for being empty before the captcha dialog opens; the dialog
        // receives the same value through setPhone.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else {
            CaptchaCodeDialog captchaCodeDialog = new CaptchaCodeDialog(getActivity(), "register");
            // The dialog calls back with the captcha key and the user's answer, which are
            // forwarded unchanged, together with the phone, to the SMS request.
            captchaCodeDialog.setSubmitClickListener(new CaptchaCodeDialog.SubmitClickListener() {
                @Override
                public void code(String key, String code) {
                    // 发送短信验证码
                    httpRequestGetCode(phone, key, code);
                }
            });
            captchaCodeDialog.setPhone(phone);
            captchaCodeDialog.show();
        }
    }

    private void clickSubmit() {
        final String phone = etPhone.getText().toString();
        final String smsCode = etSmsCode.getText().toString();
        final String password = etPassword.getText().toString();

        final String company = etCompany.getText().toString();
        final String address = etAddress.getText().toString();
        final String wechat = etWechat.getText().toString();
        // Checks run top to bottom and stop at the first failure, so each tap shows at most one
        // toast. The verification key is checked before the typed code, so a user who never
        // requested a code is told to do that first.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(mVerificationKey)) {
            showToast("请获取手机验证码");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        }
        // 企业名称不能是纯数字、纯英文
        else if (TextUtils.isEmpty(company)) {
            showToast("请输入企业名称");
        } else if (RegexUtils.isOnlyNumber(company) || RegexUtils.isOnlyChar(company)) {
            showToast("企业名称不能是纯英文、纯数字");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入地址");
        } else if (TextUtils.isEmpty(wechat)) {
            showToast("请输入微信号");
        } else {
            // The stored verification key and the typed SMS code travel with the form values in
            // one POST.
            UserTask.RegisterSupplier request = new UserTask.RegisterSupplier(phone, password, company, address, wechat, mVerificationKey, smsCode);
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
                }

                @Override
                public void onSuccess(UserInfo result) {
                    // Phone and password are packed into JSON and passed to the host with message
                    // id 0; a JSONException is only printed, leaving whatever was put before it.
                    // With no listener attached the success goes unreported.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("phone", phone);
                        object.put("password", password);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (mOnFragmentMessageListener != null) {
                        mOnFragmentMessageListener.onFragmentMessage(0, object.toString());
                    }
                }
            });
            request.sendPost(this);
        }
    }

    /**
     * http请求获取验证码
     */
    private void httpRequestGetCode(String phone, String key, String code) {
        CommonTask.GetSmsCode getSmsCode = new CommonTask.GetSmsCode(phone, "login", key, code);
        getSmsCode.setCallback(new SimpleCallback<SmsCodeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // The button is disabled as the request starts so it cannot be sent twice; failure
                // re-enables it and restores its label, while success leaves it disabled for the
                // countdown.
                btnSmsCode.setEnabled(false);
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
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.user_register_verify_code);
            }

            @Override
            public void onSuccess(SmsCodeResponse result) {
                showToast("验证码已发送，请注意查收");
                if (mHandler == null) {
                    // Uses this fragment as the callback, so ticks arrive in handleMessage on the
                    // main thread; the same handler is reused for later requests.
                    mHandler = new Handler(Looper.getMainLooper(), SupplierRegisterFragment.this);
                }
                // The first tick is immediate, so the label shows 59 at once. After 59 more ticks,
                // one second apart, the count reaches 0 and the button is re-enabled.
                mHandler.sendEmptyMessage(REQUEST_CODE_TYPE_MSG);
                mVerificationKey = result.getKey();
            }
        });
        getSmsCode.sendPost(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Once the view is torn down or the fragment is destroyed, the method returns without
        // rescheduling, which ends the countdown.
        if (mHandler == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return true;
        }
        switch (msg.what) {
            case REQUEST_CODE_TYPE_MSG: {
                // Example: starting from 60, the first tick makes it 59, shows 59 and schedules
                // the next tick. The tick that brings it to 0 resets it to 60 and schedules
                // nothing.
                --mRetryTime;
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
            break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Pending ticks are removed before the views are released, so no delayed message
            // reaches btnSmsCode afterwards.
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroyView();
    }
}
