/*
 * First step of closing an account. The user must tick the agreement checkbox before the submit
 * button moves on to AccountCloseVerifyActivity, while a separate button opens the cancellation
 * agreement web page.
 */
package com.qualedex.application.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.base.BaseActivity;

public class AccountCloseApplyActivity extends BaseActivity {

    @BindView(R.id.cb_close_agreement)
    CheckBox cbCloseAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        setToolbarTitle("注销账号");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_account_close_apply;
    }

    /**
     * Both buttons share this handler and are told apart by view id; clicks from any other id do
     * nothing.
     */
    @OnClick({R.id.btn_close_agreement, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close_agreement:
                AppController.openUserCancelAgreementWebPage(getActivity());
                break;
            case R.id.btn_submit:
                // The checkbox is read at click time; when it is unticked, only a toast is shown
                // and the screen stays put.
                if (cbCloseAgreement.isChecked()) {
                    startActivity(new Intent(this, AccountCloseVerifyActivity.class));
                } else {
                    showToast("请同意注销协议");
                }
                break;
        }
    }
}
