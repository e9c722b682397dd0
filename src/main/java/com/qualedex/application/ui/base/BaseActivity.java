/*
 * Base for the app's activities: before the superclass onCreate it sets a light status bar and
 * locks portrait, and in initView it binds ButterKnife fields and, unless a subclass opts out,
 * installs the layout's toolbar as the action bar. Lifecycle hooks report resume and pause to
 * AnalyticsUtils, dismiss the progress dialog on stop and destroy, and on destroy ask
 * OkHttpRequestClientExt to cancel requests for this activity. The progress helpers share one
 * LoadingDialog field, so a show call made while that dialog is visible does nothing.
 */
package com.qualedex.application.ui.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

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

public abstract class BaseActivity extends LaraActivity {

    protected Toolbar mToolbar;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both run before super.onCreate, so they are in place before the superclass's own
        // creation steps run.
        StatusBarUtils.setLightMode(getActivity());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void initView() {
        // Binding comes first, so a subclass that calls super.initView() before its own setup
        // finds its bound fields already filled.
        ButterKnife.bind(this);

        if (showHasActionBar()) {
            // When showHasActionBar returns true, the layout must contain a view with id toolbar.
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The up arrow follows showHomeMenuItem, which a subclass overrides to hide it.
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
        // Dismissing on stop releases the dialog while the screen is hidden; a later
        // showProgressDialog builds a new one.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        /** 取消网络请求 */
        OkHttpRequestClientExt.getInstance().cancel(this);
        // Dismissing again here covers a dialog shown after onStop.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * 设置toolbar标题
     *
     * @param title title
     */
    protected void setToolbarTitle(CharSequence title) {
        // mToolbar is set only in initView and only when showHasActionBar returns true, so both
        // title setters need that to have happened.
        mToolbar.setTitle(title);
    }

    protected void setToolbarTitle(int resId) {
        mToolbar.setTitle(resId);
    }

    protected void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String message) {
        // Nothing is shown once the activity is finishing, and a null or empty message is dropped,
        // so an empty string resource shows no toast.
        if (isFinishing()) {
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
        // Each call builds a new dialog that no field keeps, so onStop and onDestroy do not
        // dismiss it.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(message);
        dialog.show();
    }

    protected void showProgressDialog() {
        // Shows an empty message and, through the next overload, is not cancelable.
        showProgressDialog("");
    }

    protected void showProgressDialog(CharSequence message) {
        // The activity default is not cancelable, unlike BaseFragment, whose default is
        // cancelable.
        showProgressDialog(message, false);
    }

    protected void showProgressDialog(CharSequence message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        // While a dialog is visible, later calls are ignored even if they pass a different
        // message.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage(message);
        mLoadingDialog.setCancelable(cancelable);
        //点击外部取消显示
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
        mLoadingDialog.show();
    }

    protected void dismissProgressDialog() {
        // The field is cleared only when the dialog was still showing; a dialog the user cancelled
        // keeps its reference until the next show replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its only
        // activity; finish() closes this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // No flags are set, so the login screen is pushed on top of this activity.
        startActivity(intent);
    }

    /**
     * Subclasses return false to skip the toolbar lookup in initView.
     */
    protected boolean showHasActionBar() {
        return true;
    }

    protected boolean showHomeMenuItem() {
        return true;
    }
}
