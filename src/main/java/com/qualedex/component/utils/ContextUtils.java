/*
 * Context-bound Android helpers: the app's own version, a device summary, and launching the dialer
 * and the package installer. The version getters share getPackageInfo, which turns a missing
 * package into null so that they fall back to "" and 0. getPhoneInfo builds on both getters.
 */
package com.qualedex.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.util.UUID;

public final class ContextUtils {

    /** FileProvider authority the app's manifest declares (also used for camera captures). */
    private static final String FILE_PROVIDER_AUTHORITY = "com.thyws.ipifa.fileProvider";

    private ContextUtils() {
    }

    /**
     * Flags 0 asks only for the basic package record. NameNotFoundException becomes null so each
     * caller chooses its own default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The cast keeps the low 32 bits of the long version code, which is the plain versionCode
        // when no major version is set.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * Multi-line description of the device and the app version.
     */
    public static String getPhoneInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "品牌: " + Build.BRAND + "\n"
                + "型号: " + Build.MODEL + "\n"
                + "系统版本: Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "屏幕: " + dm.widthPixels + "x" + dm.heightPixels + " (" + dm.densityDpi + "dpi)\n"
                + "应用版本: " + getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    public static void callSystemActionDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-Activity context such as the application or a service needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity. An Activity context opens the dialer in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the system installer for the APK, shared through the app's FileProvider.
     */
    public static void installApk(Context context, String apkPath) {
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is added every time,
        // unlike callSystemActionDial, so any Context can be passed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The system's ANDROID_ID, or a random id when there is none (callers store the result).
     */
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }
}
