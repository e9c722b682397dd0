/*
 * Closes an account using a verification key and code that arrive as intent extras. It collects a
 * non-empty reason, asks for confirmation in a dialog, then sends a CancelAccountTask and logs the
 * user out on success.
 */
package com.qualedex.application.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.DialogUtils;

public class AccountCloseReasonActivity extends BaseActivity {

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read from the launching intent's "key" and "code" extras in initData and passed unchanged to
     * the cancel request; they stay null when the extras are absent.
     */
    String mVerificationKey;
    String mVerificationCode;

    @Override
    protected void initData() {
        mVerificationKey = getIntent().getStringExtra("key");
        mVerificationCode = getIntent().getStringExtra("code");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("填写注销原因");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_account_close_reason;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        final String reason = etReason.getText().toString();
        // The text is not trimmed, so a reason made only of spaces passes this check.
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入注销原因");
            return;
        }

        // Only the confirm button's listener sends the request; the other button is given a null
        // listener.
        DialogUtils.createSimpleOkCancelDialog(getActivity(), "再想想", null, "确定注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRequestCancel(reason);
            }
        }, "", "注销账号后将清空所有信息和数据，确定要注销吗？").show();
    }

    private void httpRequestCancel(String reason) {
        showProgressDialog();

        UserTask.CancelAccountTask task = new UserTask.CancelAccountTask(mVerificationKey, mVerificationCode, reason);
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
                // On success the application-level logout runs; on failure the server's message is
                // shown and the screen stays open, so the user can submit again.
                IpifaApplication.getInstance().logout();
            }
        });
        task.sendPost(this);
    }

}
