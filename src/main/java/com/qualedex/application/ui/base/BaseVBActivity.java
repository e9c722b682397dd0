/*
 * Base screen that inflates a ViewBinding and sets its root as the content view. It also locks
 * portrait orientation, turns on light status-bar mode, wires an optional toolbar and reports
 * resume and pause to analytics. Subclasses supply the binding through onBindViewBinding and may
 * turn off the toolbar or its home button. One loading dialog at a time is kept; it is dismissed
 * on stop and destroy, and requests registered with this activity are cancelled on destroy.
 */
package com.qualedex.application.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.qualedex.application.R;
import com.qualedex.application.http.OkHttpRequestClientExt;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.CommonDialog;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.utils.StatusBarUtils;
import com.qualedex.component.utils.UIUtils;

/**
 * 通用activity基类
 */
public abstract class BaseVBActivity<T extends ViewBinding> extends LaraActivity {

    protected Toolbar mToolbar;
    protected T mViewBinding;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar and orientation are set before super.onCreate runs.
        StatusBarUtils.setLightMode(getActivity());
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onBindLayoutResId() {
        // The binding is created and set as content here rather than by a layout id, so
        // mViewBinding stays null until this method has run.
        mViewBinding = onBindViewBinding();
        setContentView(mViewBinding.getRoot());
        return 0;
    }

    protected abstract T onBindViewBinding();

    @Override
    protected void initView() {
        // ButterKnife binds against the content view set from the binding.
        ButterKnife.bind(this);

        if (showHasActionBar()) {
            // When showHasActionBar is true, the bound layout needs a view with id toolbar. The
            // home-as-up arrow follows showHomeMenuItem.
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeMenuItem());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPause(this);
    }

    @Override
    protected void onStop() {
        // A visible loading dialog is closed whenever the screen leaves the foreground.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Requests registered with this activity are cancelled before the dialog is closed and the
        // activity is torn down.
        OkHttpRequestClientExt.getInstance().cancel(this);
        dismissProgressDialog();
        super.onDestroy();
    }


    protected void setToolbarTitle(CharSequence title) {
        // Depends on mToolbar, which initView sets only when showHasActionBar returns true.
        mToolbar.setTitle(title);
    }

    protected void setToolbarTitle(int strResId) {
        mToolbar.setTitle(strResId);
    }


    protected void showToast(int strResId) {
        showToast(getString(strResId));
    }

    protected void showToast(String message) {
        // No toast is shown while finishing or for a null or empty message.
        if (isFinishing() || TextUtils.isEmpty(message)) {
            return;
        }
        UIUtils.showToast(message);
    }

    protected void showDialogToast(int strResId) {
        showDialogToast(getString(strResId));
    }

    protected void showDialogToast(String content) {
        // Each call builds a new dialog, so repeated calls open separate dialogs.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(content);
        dialog.show();
    }

    protected void showProgressDialog() {
        // Defaults to an empty message and a non-cancelable dialog.
        showProgressDialog("");
    }

    protected void showProgressDialog(final CharSequence message) {
        showProgressDialog(message, false);
    }

    protected void showProgressDialog(final CharSequence message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }

        // At most one loading dialog is shown; a call made while one is showing is ignored and
        // keeps the first message.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }

        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage(message);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        mLoadingDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // The reference is cleared so the next show creates a fresh dialog.
            mLoadingDialog = null;
        }
    }

    protected void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task so the main screen is left alone in it; finish
        // also ends this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * @return 是否显示toolbar控件， 默认true, 如果不显示，需要设置false
     */
    protected boolean showHasActionBar() {
        return true;
    }

    /**
     * @return 是否显示Home键，默认true
     */
    protected boolean showHomeMenuItem() {
        return true;
    }
}
