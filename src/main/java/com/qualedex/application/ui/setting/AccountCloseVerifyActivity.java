/*
 * Verifies and submits an account closing. It shows the user's mobile number, requests an SMS code
 * after a captcha dialog, runs a 60-second resend countdown on a main-thread Handler, and submits
 * the code with a typed reason as a CancelAccountTask. The verification key returned by the SMS
 * request is kept in a field and sent with the cancel request, so a code must be requested before
 * submitting. The Handler is created in initLoad, recreated on demand if null, and has its pending
 * countdown messages removed in onDestroy.
 */
package com.qualedex.application.ui.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.application.ui.dialog.DialogUtils;

public class AccountCloseVerifyActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Main-looper Handler whose callback is this activity; each countdown tick is one
     * REQUEST_CODE_TYPE_MSG message.
     */
    private Handler mHandler;
    /**
     * Seconds left before a resend is allowed; handleMessage decrements it on each tick and
     * restores it to 60 when it reaches zero.
     */
    private int mRetryTime = 60;
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Key from the last successful SMS code response; it is paired with the typed code in the
     * cancel request.
     */
    private String mVerificationKey;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        setToolbarTitle("注销验证");
        mHandler = new Handler(Looper.getMainLooper(), this);
        tvMobile.setText(UserInfoManager.getInstance().getUserInfo().getMobile());
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_account_close_verify;
    }

    @OnClick({R.id.btn_sms_code, R.id.btn_submit})
    public void onViewClicked(final View view) {
        // Both buttons need the stored mobile number, so nothing happens when there is no user
        // info.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        final String phone = userInfo.getMobile();

        switch (view.getId()) {
            case R.id.btn_sms_code:
                // The captcha dialog collects a captcha key and code, which the SMS request
                // forwards along with the phone; "aq" is the same type value that GetSmsCode
                // receives.
                CaptchaCodeDialog dialog = new CaptchaCodeDialog(getActivity(), "aq");
                dialog.setSubmitClickListener(new CaptchaCodeDialog.SubmitClickListener() {
                    @Override
                    public void code(String key, String code) {
                        httpRequestGetCode(phone, key, code);
                    }
                });
                dialog.setPhone(phone);
                dialog.show();
                break;
            case R.id.btn_submit:
                onSubmitClicked();
                break;
        }
    }

    public void onSubmitClicked() {
        // Only the SMS code is trimmed; the reason must be non-empty but may consist only of
        // spaces.
        final String code = etSmsCode.getText().toString().trim();
        final String reason = etReason.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }

        if (TextUtils.isEmpty(reason)) {
            showToast("请输入注销原因");
            return;
        }

        DialogUtils.createSimpleOkCancelDialog(getActivity(), "再想想", null, "确定注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRequestCancel(code, reason);
            }
        }, "", "注销账号后将清空所有信息和数据，确定要注销吗？").show();
    }

    private void httpRequestGetCode(String phone, String key, String code) {
        CommonTask.GetSmsCode getSmsCode = new CommonTask.GetSmsCode(phone, "aq", key, code);
        getSmsCode.setCallback(new SimpleCallback<SmsCodeResponse>() {

            // The button is disabled as the request starts and is re-enabled only on failure; on
            // success the countdown keeps it disabled.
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
            public void onFailure(int errorCode, String message) {
                showToast(message);
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.user_register_verify_code);
            }

            @Override
            public void onSuccess(SmsCodeResponse response) {
                showToast("验证码已发送，请注意查收");
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper(), AccountCloseVerifyActivity.this);
                }
                // Sends the first tick immediately, so the button shows 59 at once; each tick then
                // schedules the next one a second later.
                mHandler.sendEmptyMessage(REQUEST_CODE_TYPE_MSG);
                mVerificationKey = response.getKey();
            }
        });
        getSmsCode.sendPost(this);
    }

    private void httpRequestCancel(String code, String reason) {
        showProgressDialog();

        UserTask.CancelAccountTask task = new UserTask.CancelAccountTask(mVerificationKey, code, reason);
        task.setCallback(new SimpleCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                dismissProgressDialog();
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                showToast("注销申请已提交");
                IpifaApplication.getInstance().logout();
            }
        });
        task.sendPost(this);
    }

    @Override
    protected void onDestroy() {
        // Removing queued ticks and nulling the handler keeps the countdown from touching views
        // after the screen is gone, and handleMessage checks both of these.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Counts down the resend button once per second until the retry time runs out.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Ignores ticks that arrive after onDestroy, when mHandler is null, or once the lifecycle
        // state is DESTROYED.
        if (mHandler == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return true;
        }
        if (msg.what == REQUEST_CODE_TYPE_MSG) {
            mRetryTime--;
            // Example: starting at 60, the first tick shows 59, and the sixtieth tick, about 59
            // seconds later, brings it to 0, so the counter resets to 60 and the button is
            // re-enabled without another tick being scheduled.
            if (mRetryTime <= 0) {
                mRetryTime = 60;
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.user_register_verify_code);
            } else {
                btnSmsCode.setEnabled(false);
                btnSmsCode.setText(getResources().getString(R.string.user_register_retry_send_code, mRetryTime));
                mHandler.sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
            }
        }
        return false;
    }
}
