/*
 * Shows a picture-captcha dialog that fetches a captcha image from the server when shown or when
 * the change button is tapped, then checks the typed answer before passing it to a listener.
 * show() and the change button both run loadCaptchaCode, whose callback stores the latest
 * CaptchaCodeResponse in a field that the submit branch of onClick reads. The phone and listener
 * come from setters and should be set before show(), since the first request is sent from show().
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.application.R;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.CaptchaCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;

public class CaptchaCodeDialog extends Dialog implements View.OnClickListener {

    private String mPhone;

    private String mType;

    private SubmitClickListener mPositiveClickListener;

    /**
     * Null until the first successful load and replaced by each later one, so submit checks
     * against the most recently loaded captcha.
     */
    private CaptchaCodeResponse mCaptchaCodeResponse;

    private EditText et_code;
    private ImageView checkCodeImageView;

    public CaptchaCodeDialog(Activity context, String type) {
        super(context, R.style.CommonDialog);
        mType = type;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_captcha_code);
        et_code = findViewById(R.id.et_code);
        checkCodeImageView = findViewById(R.id.checkCodeImageView);

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_change).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // The request starts only after the window is up, so each show of the same dialog fetches
        // a fresh image.
        loadCaptchaCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_change:
                clickUpdateCode();
                break;
            case R.id.btn_submit:
                // Lowercased so the match is case-insensitive: typing "AbC" against a server
                // captcha of "abc" passes, and the listener receives "abc".
                String code = et_code.getText().toString().toLowerCase();
                if (mCaptchaCodeResponse == null) {
                    UIUtils.showToast("请获取图片验证码");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    UIUtils.showToast("请图片验证码");
                    break;
                }
                // The local check runs only when the response carries a non-empty captcha; if it
                // is empty, any non-empty input is passed on unchecked.
                if (!TextUtils.isEmpty(mCaptchaCodeResponse.getCaptcha()) && !TextUtils.equals(code.toLowerCase(), mCaptchaCodeResponse.getCaptcha().toLowerCase())) {
                    UIUtils.showToast("图片验证码错误");
                    break;
                }
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.code(mCaptchaCodeResponse.getCaptcha_key(), code);
                }
                // Reached only after every check passes; each failing branch breaks out earlier
                // and leaves the dialog open for another try.
                dismiss();
                break;
        }
    }

    private void clickUpdateCode() {
        loadCaptchaCode();
    }

    private void loadCaptchaCode() {
        // Reads mPhone at request time, so it is null if setPhone was not called first.
        final CommonTask.GetCaptchaCode task = new CommonTask.GetCaptchaCode(mPhone, mType);
        task.setCallback(new SimpleCallback<CaptchaCodeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
                // A failed load shows the server message and closes the dialog rather than leaving
                // it open with no image.
                CaptchaCodeDialog.this.dismiss();
            }

            @Override
            public void onSuccess(CaptchaCodeResponse response) {
                mCaptchaCodeResponse = response;
                ImageLoader.load(CaptchaCodeDialog.this.getContext(), checkCodeImageView, response.getCaptcha_image_content());
            }
        });
        task.sendPost(this);
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }


    public void setSubmitClickListener(SubmitClickListener listener) {
        mPositiveClickListener = listener;
    }

    public interface SubmitClickListener {

        /**
         * Receives the key from the loaded response and the lowercased answer.
         */
        void code(String codeKey, String codeValue);
    }
}
