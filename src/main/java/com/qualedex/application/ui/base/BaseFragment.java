package com.qualedex.application.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.qualedex.application.ui.dialog.CommonDialog;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.utils.UIUtils;

/**
 * Base for the app's fragments: it keeps the host as an OnFragmentMessageListener when the host
 * implements that interface, binds ButterKnife against mRootView, and records analytics page start
 * and end under TAG on start and stop. Toast, dialog and progress helpers mirror BaseActivity,
 * except that they use the host activity as context and the progress dialog is cancelable by
 * default. The one LoadingDialog field is dismissed on stop and again when the view is destroyed.
 */
public abstract class BaseFragment extends LaraFragment {

    protected OnFragmentMessageListener mOnFragmentMessageListener;
    private LoadingDialog mLoadingDialog;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads end in onAttachToContext, the single place that picks up the
        // listener.
        onAttachToContext(context);
    }

    // 6.0以前调用
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The version check keeps this path from also running on API 23 and later, where
        // onAttach(Context) already handles it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        // A host that does not implement the interface leaves mOnFragmentMessageListener null, so
        // callers must check for null before sending.
        if (context instanceof OnFragmentMessageListener) {
            mOnFragmentMessageListener = (OnFragmentMessageListener) context;
        }
    }

    @CallSuper
    @Override
    protected void initView() {
        // Binds against mRootView, so the root view must already exist when initView runs.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and end are logged under the same TAG, so each onStart is paired with the
        // onPageEnd in onStop.
        AnalyticsUtils.onPageStart(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        dismissProgressDialog();
        super.onStop();
        // The page end is logged after super.onStop has run.
        AnalyticsUtils.onPageEnd(TAG);
    }

    @Override
    public void onDestroyView() {
        // The view is going away, so any dialog still shown is dismissed here as well as in
        // onStop.
        dismissProgressDialog();
        super.onDestroyView();
    }

    protected void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String message) {
        // A detached fragment shows nothing, and a null or empty message is dropped.
        if (isDetached()) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        UIUtils.showToast(message);
    }

    protected void showDialogToast(@StringRes int resId) {
        showDialogToast(getString(resId));
    }

    protected void showDialogToast(String message) {
        // The dialog uses the host activity as its context and is not tracked, so the lifecycle
        // hooks do not dismiss it.
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(message);
        dialog.show();
    }

    protected void showProgressDialog() {
        showProgressDialog("");
    }

    protected void showProgressDialog(CharSequence message) {
        // Here the default is cancelable, and a touch outside also cancels; BaseActivity defaults
        // to not cancelable.
        showProgressDialog(message, true);
    }

    protected void showProgressDialog(CharSequence message, boolean cancelable) {
        // No dialog is shown when the fragment has no host or the host is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setMessage(message);
        mLoadingDialog.setCancelable(cancelable);
        //点击外部取消显示
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        mLoadingDialog.show();
    }

    /**
     * Public, so the host or other objects can close this fragment's dialog.
     */
    public void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void startLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 页面消息接口类
     */
    public interface OnFragmentMessageListener {
        /**
         * 页面与页面之间进行通信传递
         */
        void onFragmentMessage(int what, String message);
    }
}
