/*
 * Hosts the supplier or dealer registration form and then signs the new user in. The agreement
 * dialog is shown first, and only its confirm listener puts the matching form fragment into the
 * container. The form reports success through onFragmentMessage with the credentials as JSON.
 * Those credentials drive a login request, whose success stores the token and user, marks the user
 * logged in and closes the page.
 */
package com.qualedex.application.ui.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.qualedex.application.databinding.RegisterActivityBinding;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.base.BaseVBActivity;
import com.qualedex.application.ui.dialog.RegisterPrivacyAgreementTipsDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页。extra "TYPE"：1 供货商，0 经销商。同意注册协议后显示注册表单，注册成功后自动登录。
 */
public class RegisterActivity extends BaseVBActivity<RegisterActivityBinding> implements BaseFragment.OnFragmentMessageListener {

    /**
     * Set once from the "TYPE" extra. Only the value 1 selects the supplier title and form; every
     * other value, including the default 0, selects the dealer ones.
     */
    private int mType;

    @Override
    protected RegisterActivityBinding onBindViewBinding() {
        return RegisterActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, which opens the dealer flow.
        mType = getIntent().getIntExtra("TYPE", 0);
    }

    @Override
    protected void initLoad() {
        setToolbarTitle(mType == 1 ? "供货商注册" : "经销商注册");
        // 点"同意"后才显示注册表单
        new RegisterPrivacyAgreementTipsDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is only created here, so until the user agrees, the container stays
                // empty.
                Fragment fragment = mType == 1 ? new SupplierRegisterFragment() : new SellerRegisterFragment();
                // replace rather than add, so a second confirm swaps the form in place instead of
                // stacking two forms.
                getSupportFragmentManager().beginTransaction().replace(mViewBinding.llContainer.getId(), fragment).commit();
            }
        }, mType).show();
    }

    /**
     * The what code is ignored, so any message from a child fragment is taken as registration
     * success. The message must be a JSON object with both "phone" and "password" strings.
     */
    @Override
    public void onFragmentMessage(int what, String message) {
        // 注册成功：{"phone":..,"password":..}
        try {
            JSONObject object = new JSONObject(message);
            httpRequestLogin(object.getString("phone"), object.getString("password"));
        } catch (JSONException e) {
            // Malformed JSON or a missing key only logs the exception. No login request is sent
            // and the page stays open.
            e.printStackTrace();
        }
    }

    private void httpRequestLogin(String phone, String password) {
        UserTask.Login request = new UserTask.Login(phone, password);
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
                // The token and user are stored before login() is called, so anything reacting to
                // the login already finds them set.
                UserInfoManager.getInstance().setUserToken(loginResponse.getAccess_token());
                UserInfoManager.getInstance().setUserInfo(loginResponse.getUser());
                UserInfoManager.getInstance().login();
                // Closing here returns to whatever screen opened registration, now signed in.
                finish();
            }
        });
        // onStart and onFinish bracket the request with the progress dialog, whatever the outcome.
        request.sendPost(this);
    }
}
