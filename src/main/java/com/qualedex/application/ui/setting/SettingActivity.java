/*
 * A settings screen: it shows the image cache size and the version name, and routes six buttons to
 * about, cache clearing, account closing, logout, the privacy page and the update check. Logout
 * and cache clearing first ask for confirmation through DialogUtils. Logout sends a
 * UserTask.Logout request and calls IpifaApplication's logout only in onSuccess. Cache clearing
 * runs on a worker thread and refreshes the size label back on the UI thread.
 */
package com.qualedex.application.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.upgrade.UpgradeManager;
import com.qualedex.application.utils.GlideUtil;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("设置");
        // The size string from GlideUtil is shown as is; cleanCacheClick reads it again after
        // clearing.
        String cacheSize = GlideUtil.getCacheSize(getActivity());
        tvCache.setText(cacheSize);
        tvVersionCode.setText(ContextUtils.getVersionName(getActivity()));
    }

    @OnClick({R.id.btn_about, R.id.btn_cache, R.id.btn_cancellation, R.id.btn_logout, R.id.btn_privacy, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.btn_cache:
                cleanCacheClick();
                break;
            case R.id.btn_cancellation:
                startActivity(new Intent(getActivity(), AccountCloseApplyActivity.class));
                break;
            case R.id.btn_logout:
                // Only the OK button gets a listener, which sends the logout request; cancel
                // passes null.
                DialogUtils.createSimpleOkCancelDialog(getActivity(), R.string.ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserTask.Logout logout = new UserTask.Logout();
                        logout.setCallback(new SimpleCallback<String>() {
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
                            public void onFailure(int statusCode, String content) {
                                // On failure the response content is shown as a toast, and the
                                // local logout is not called.
                                showToast(content);
                            }

                            @Override
                            public void onSuccess(String response) {
                                // The local logout runs only after the request reports success.
                                IpifaApplication.getInstance().logout();
                            }
                        });
                        logout.sendPost(this);
                    }
                }, R.string.cancel, null, "", "确定要退出登录账号吗？").show();
                break;
            case R.id.btn_privacy:
                AppController.openPrivacyAgreementWebPage(getActivity());
                break;
            case R.id.btn_update:
                UpgradeManager upgradeManager = new UpgradeManager();
                upgradeManager.checkUpdate(getActivity(), true);
                break;
        }
    }

    /**
     * Asks for confirmation, then clears the Glide image cache on a worker thread. The label
     * update is posted back to the UI thread with a 3000 delay argument. The progress dialog stays
     * visible until that posted block runs.
     */
    void cleanCacheClick() {
        DialogUtils.createSimpleOkCancelDialog(getActivity(), R.string.ensure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog();
                        UIUtils.runOnAsyncThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.clearImageAllCache(getApplicationContext());
                                UIUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The size is read again after clearing, so the label
                                        // shows the emptied cache rather than the value from
                                        // initLoad.
                                        String cacheSize = GlideUtil.getCacheSize(getActivity());
                                        tvCache.setText(cacheSize);
                                        showToast("缓存已清除");
                                        dismissProgressDialog();
                                    }
                                }, 3000);
                            }
                        });
                    }
                }, R.string.cancel, null, "清理缓存", "您确定要清理缓存数据吗？").show();
    }
}
