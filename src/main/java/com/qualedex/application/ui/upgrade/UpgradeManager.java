/*
 * Asks a server for a newer app build and shows the update prompt when the server's version code
 * is higher than the installed one. Automatic checks are limited by stored dates, while
 * user-initiated checks always run. checkUpdate gates the request on network state and those
 * dates, httpRequestCheckUpdate's callback records the check date and posts a result code, and
 * CheckHandler turns that code into a toast or the prompt. mContext, mUserInitiated and mHandler
 * are reset by each checkUpdate call and read later by the callbacks, so a second call before the
 * first finishes replaces them.
 */
package com.qualedex.application.ui.upgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.UpgradeVersionResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpgradeManager {

    /**
     * Minimum number of whole days between the stored update date and now before an automatic
     * check may run.
     */
    private static final int CHECK_UPDATE_DAY = 1;

    private Context mContext;

    private ProgressDialog mProgressDialog;

    private Handler mHandler;

    private UpgradeVersion mUpgradeVersion;

    /**
     * 正在下载-true，下载完成或没有下载- false
     */
    private boolean mDownloading = false;

    /**
     * 用户强制检查更新-true，后台自动检查更新-false
     */
    private boolean mUserInitiated = false;


    /**
     * 检查更新
     *
     * @param userInitiated true－用户手动点击检查更新,false－程序自动检测
     */
    public void checkUpdate(Context context, boolean userInitiated) {
        if (mDownloading) {
            Toast.makeText(mContext, "正在下载更新版本。", Toast.LENGTH_LONG).show();
            return;
        }
        // The context, the mode and a new handler are stored for this check's callbacks. The
        // handler is bound to the calling thread's looper, so results are handled on that thread.
        mContext = context;
        mUserInitiated = userInitiated;
        mHandler = new CheckHandler();

        // 如果网络未连接，直接返回
        if (!NetworkUtils.isConnected(mContext)) {
            mHandler.sendEmptyMessage(CheckHandler.CHECK_NETFAIL);
            return;
        }

        // 当日是否已经检测过了
        if (checkTodayUpdate() || mUserInitiated) {
            httpRequestCheckUpdate();
        }
    }

    /**
     * 显示更新对话框
     */
    private void showNoticeDialog() {
        // Only a server value of exactly 1 means forced; any other value is treated as optional.
        boolean force = mUpgradeVersion.getForce_update() == 1;
        final UpgradeDialogFragment updateFragment = UpgradeDialogFragment.newInstance(
                mUpgradeVersion.getVersion(),
                mUpgradeVersion.getUrl(),
                mUpgradeVersion.getChangelog(), force);
        updateFragment.setUpdateListener(new UpgradeDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                // A forced prompt stays on screen during the download, since it cannot be
                // cancelled and has no other button. An optional prompt is closed first.
                if (!force) {
                    updateFragment.dismiss();
                }
                // The dialog's current activity, which is a new one after a recreation.
                new UpgradeDownloadManger(updateFragment.requireActivity(), mUpgradeVersion.getUrl()).startDownloadApk();
            }

            @Override
            public void onCancel() {
                updateFragment.dismiss();
            }
        });
        // The fragment is shown on the activity the application reports as current, which must be
        // a FragmentActivity for the cast to succeed.
        updateFragment.setCancelable(!force);
        updateFragment.show(((FragmentActivity) IpifaApplication.getInstance().getCurrentActivity()).getSupportFragmentManager(), "updateFragment");
    }

    /**
     * 显示提示信息
     */
    private void showProgressDialog() {
        // Used only for user-initiated checks. CheckHandler also dismisses it when any result
        // arrives.
        try {
            mProgressDialog = ProgressDialog.show(mContext, "", "请稍后，正在检查更新...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void httpRequestCheckUpdate() {
        CommonTask.Upgrade task = new CommonTask.Upgrade();
        task.setCallback(new SimpleCallback<UpgradeVersionResponse>() {

            @Override
            public void onStart() {
                super.onStart();
                if (mUserInitiated) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mUserInitiated) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(int errno, String errmsg) {
                // A nonzero errno counts as a failure and leaves the check date unchanged, so the
                // next automatic check tries again. errno 0 is taken to mean no update and records
                // today.
                if (errno != 0) {
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_FAIL);
                } else {
                    checkedTodayUpdate();
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_NOUPGRADE);
                }
            }

            @Override
            public void onSuccess(UpgradeVersionResponse response) {
                // A missing version, or one not above the installed code, counts as no update. An
                // available optional update records today so automatic checks skip the rest of the
                // day. A forced one records nothing, so later automatic checks are not held back
                // by the check date.
                mUpgradeVersion = response.getApp_android_version();
                if (mUpgradeVersion == null || !checkApkVersionCode()) {
                    checkedTodayUpdate();
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_NOUPGRADE);
                } else {
                    if (mUpgradeVersion.getForce_update() == 0) {
                        checkedTodayUpdate();
                    }
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_SUCCESS);
                }
            }
        });
        task.sendGet(this);
    }

    /**
     * On first use, writes today as both dates plus the installed version name and code, and
     * returns true. Otherwise it parses the stored update date as local midnight and returns false
     * while fewer than CHECK_UPDATE_DAY whole days have passed. After that it returns true only
     * when the stored check date is not today. UPDATE_DATE is written only on first use, so after
     * the first day the decision rests on CHECK_DATE alone. A parse failure returns false.
     */
    private boolean checkTodayUpdate() {
        boolean bRet = false;
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SharedPreferences settings = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
        String checkdate = settings.getString(UpdateShared.CHECK_DATE, "");
        String updatedate = settings.getString(UpdateShared.UPDATE_DATE, "");
        if ("".equals(checkdate) && "".equals(updatedate)) {
            bRet = true;
            int curverCode = ContextUtils.getVersionCode(mContext);
            String curverName = ContextUtils.getVersionName(mContext);
            String today = dataFormat.format(new Date());
            settings.edit()
                    .putString(UpdateShared.CHECK_DATE, today)
                    .putString(UpdateShared.UPDATE_DATE, today)
                    .putString(UpdateShared.APK_VERSION, curverName)
                    .putInt(UpdateShared.APK_VERCODE, curverCode)
                    .commit();
        } else {
            try {
                long difference = System.currentTimeMillis() - dataFormat.parse(updatedate).getTime();
                // 判断一个时间差的天数
                long days = difference / (1000 * 60 * 60 * 24);
                if (days < CHECK_UPDATE_DAY) {
                    bRet = false;
                } else {
                    bRet = !checkdate.equalsIgnoreCase(dataFormat.format(new Date()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                bRet = false;
            }
        }
        return bRet;
    }

    /**
     * 记录今日已检查更新
     */
    private void checkedTodayUpdate() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SharedPreferences settings = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
        String today = dataFormat.format(new Date());
        // commit writes synchronously, so the date is stored before the caller posts its result
        // message.
        settings.edit().putString(UpdateShared.CHECK_DATE, today).commit();
    }

    /**
     * 平台服务器的是否比当前apk的版本高
     *
     * @return boolean
     */
    private boolean checkApkVersionCode() {
        int platformVersionCode = mUpgradeVersion.getVersion_code();
        int currentVersionCode = ContextUtils.getVersionCode(mContext);
        // The comparison is strictly greater, so an equal version code is not an upgrade.
        return platformVersionCode > currentVersionCode;
    }

    private class CheckHandler extends Handler {

        static final int CHECK_FAIL = 0;// 处理失败

        static final int CHECK_SUCCESS = 1;// 处理成功

        static final int CHECK_NOUPGRADE = 2;// 没有更新

        static final int CHECK_NETFAIL = 3;// 网络失败

        /**
         * Any result first closes the checking dialog. Toasts appear only for user-initiated
         * checks, while CHECK_SUCCESS shows the prompt in both modes.
         */
        public void handleMessage(Message msg) {

            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            switch (msg.what) {
                case CHECK_FAIL:// 处理失败
                    if (mUserInitiated) {
                        Toast.makeText(mContext, "从服务器获取更新数据失败。", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHECK_SUCCESS:// 处理成功
                    showNoticeDialog();
                    break;
                case CHECK_NOUPGRADE:// 没有更新
                    if (mUserInitiated) {
                        Toast.makeText(mContext, "当前版本是最新版。", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHECK_NETFAIL:// 网络失败
                    if (mUserInitiated) {
                        Toast.makeText(mContext, "网络连接不正常。", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 缓存key
     */
    interface UpdateShared {

        String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";

        String CHECK_DATE = "checkdate";

        String UPDATE_DATE = "updatedate";

        String APK_VERSION = "apkversion";

        String APK_VERCODE = "apkvercode";

    }

}
