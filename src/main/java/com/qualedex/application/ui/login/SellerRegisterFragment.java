/*
 * Drives the seller sign-up screen. It collects a phone number, an SMS code, a password, an
 * optional invitation code and one sales channel picked from a four-column grid. Asking for a code
 * first opens a captcha dialog, and submitting that dialog sends the SMS request. A successful
 * request stores the returned verification key and starts a one-second countdown on a main-looper
 * Handler that uses this fragment as its callback. Submitting the form needs that key, so a code
 * must have been requested successfully first. On success the phone and password go to the host
 * listener as JSON, and onDestroyView cancels any pending countdown ticks.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that the countdown Handler delivers each tick straight to
 * handleMessage below.
 */
public class SellerRegisterFragment extends BaseFragment implements Handler.Callback {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_sms_code)
    Button btnSmsCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    /**
     * Shows the channel options; its adapter and layout manager are set in initLoad, not when the
     * views are bound.
     */
    @BindView(R.id.recyclerViewChannel)
    RecyclerView recyclerViewChannel;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_go_login)
    LinearLayout llGoLogin;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.register_seller_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        // The adapter is built here because it needs the activity. clickSubmit reads the adapter's
        // checked item, so initLoad must have run before any submit.
        mSellerLabelCheckAdapter = new SellerLabelCheckAdapter(getActivity());
        mSellerLabelCheckAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap marks the tapped position. If getChecked later returns null,
                // clickSubmit treats that as no channel chosen.
                mSellerLabelCheckAdapter.checked(position);
            }
        });
        mSellerLabelCheckAdapter.setList(getLabels());
        // Four columns, so the four labels from getLabels fill exactly one row.
        recyclerViewChannel.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerViewChannel.addItemDecoration(new GridItemDecoration(getActivity(), 4, 15, false));
        recyclerViewChannel.setAdapter(mSellerLabelCheckAdapter);
    }

    /**
     * Builds the fixed channel options, each a KeyValue that pairs a key with a display label; a
     * new list is built on every call.
     */
    private List<KeyValue> getLabels() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("eshop", "电商平台"));
        list.add(new KeyValue("store", "档口"));
        list.add(new KeyValue("weSeller", "微商"));
        list.add(new KeyValue("other", "其他"));
        return list;
    }

    /**
     * One handler serves all three clickable views and dispatches on the view id; any other id
     * falls to the empty default.
     */
    @OnClick({R.id.btn_next, R.id.btn_sms_code, R.id.ll_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                clickSubmit();
                break;
            case R.id.btn_sms_code:
                clickGetCheckCode();
                break;
            case R.id.ll_go_login:
                // Leaves registration by finishing the hosting activity rather than swapping
                // fragments.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only checks that a phone number was typed. The number is captured for the dialog callback,
     * so editing the field after the dialog opens does not change where the SMS is sent.
     */
    private void clickGetCheckCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else {
            final CaptchaCodeDialog dialog = new CaptchaCodeDialog(getActivity(), "register");
            dialog.setSubmitClickListener(new CaptchaCodeDialog.SubmitClickListener() {
                @Override
                public void code(String key, String code) {
                    // Runs when the user submits the captcha; the dialog's key and code are
                    // forwarded together with the captured phone.
                    httpRequestGetCode(phone, key, code);
                }
            });
            dialog.setPhone(phone);
            dialog.show();
        }
    }

    /**
     * Holds the key returned by a successful SMS request and stays empty until then, which
     * clickSubmit reads as no code requested. A failed request does not touch it, so an earlier
     * key survives a later failure.
     */
    private String mVerificationKey;

    /**
     * Validates in a fixed order (phone, verification key, SMS code, password, channel) and stops
     * at the first problem with one toast. The invitation code is sent as typed, even when empty.
     * For example, a filled form with no channel picked shows only the channel prompt.
     */
    private void clickSubmit() {
        final String phone = etPhone.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        final String password = etPassword.getText().toString();
        String invitationCode = etInvitationCode.getText().toString();
        KeyValue keyValue = mSellerLabelCheckAdapter.getChecked();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(mVerificationKey)) {
            showToast("请获取手机验证码");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (keyValue == null) {
            showToast("请选择销售渠道");
        } else {
            // The channel is sent as the checked KeyValue's name, and the argument order must
            // match the RegisterSeller constructor.
            UserTask.RegisterSeller request = new UserTask.RegisterSeller(
                    phone, password, keyValue.getName(), invitationCode, mVerificationKey, smsCode
            );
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
                public void onFailure(int errorCode, String errorMsg) {
                    showToast(errorMsg);
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    // The host receives the typed phone and password, not the returned UserInfo.
                    // If no listener is set, success shows nothing beyond the progress dialog
                    // closing.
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
     * A single message id is used for every countdown tick, so removeMessages can cancel them all
     * at once.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    private Handler mHandler;
    /**
     * Holds the seconds left in the countdown and is restored to 60 when the countdown runs out.
     */
    private int mRetryTime = 60;
    private SellerLabelCheckAdapter mSellerLabelCheckAdapter;

    /**
     * 获取验证码
     *
     * @param key
     * @param code
     */
    private void httpRequestGetCode(String mobile, String key, String code) {
        // The button is disabled as soon as the request starts, so it cannot be tapped while the
        // request is pending; only a failure or the end of the countdown enables it again.
        CommonTask.GetSmsCode request = new CommonTask.GetSmsCode(mobile, "login", key, code);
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
                    // Created on the first success and then reused. onDestroyView sets it to null,
                    // so a success after the view is re-created builds a new Handler.
                    mHandler = new Handler(Looper.getMainLooper(), SellerRegisterFragment.this);
                }
                // The first tick is sent with no delay, so the button shows 59 straight away.
                mHandler.sendEmptyMessage(REQUEST_CODE_TYPE_MSG);
                mVerificationKey = response.getKey();
            }
        });
        request.sendPost(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (mHandler == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // 即便 Acticity 已经销毁，此处仍然会执行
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
        // Returning false lets the Handler's own handleMessage run as well; the early return of
        // true above prevents that.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Each tick schedules the next, so removing the queued tick ends the chain. Setting the
        // Handler to null makes handleMessage ignore any tick that still arrives.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroyView();
    }
}
