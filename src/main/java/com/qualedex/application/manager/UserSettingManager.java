/*
 * Stores app-level settings in a private SharedPreferences file: runtime mode, the service contact
 * config, the last seen app version and color values. The service config is cached in memory after
 * its first read, falling back from preferences to a bundled asset when nothing was stored.
 */
package com.qualedex.application.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualedex.application.R;
import com.qualedex.application.model.ServiceInfo;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.UIUtils;

public class UserSettingManager {

    private static final String ENABLE_TEXT_LOGGING = "ENABLE_TEXT_LOGGING";

    private static final String ENABLE_LOGGING_IN_RELEASE_BUILD = "ENABLE_LOGGING_IN_RELEASE_BUILD";

    private static final String MY_PREFERENCE = "lep_preference_file";

    private static final String KEY_APP_VERSION_CODE = "preference_app_version_code";

    private static final String KEY_CONFIG = "basic_config";

    private static final String KEY_RUNTIME_MODE   = "KEY_RUNTIME_MODE";

    private static final String TEXT_LOG_FILE_NAME = "TEXT_LOG_FILE_NAME";

    private static final String DATABASE_NAME = "DATABASE_NAME";

    private static final String SENT_MESSAGE_BACKGROUND_COLOR = "SENT_MESSAGE_BACKGROUND_COLOR";

    private SharedPreferences mSharedPreferences;
    private ServiceInfo mConfig;
    private Context mContext = UIUtils.getContext();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private UserSettingManager() {
        mSharedPreferences = UIUtils.getContext().getSharedPreferences(MY_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static UserSettingManager getInstance() {
        return HolderClass.INSTANCE;
    }

    private static final class HolderClass {
        private static final UserSettingManager INSTANCE = new UserSettingManager();
    }

    public void setRuntimeMode(int mode) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(KEY_RUNTIME_MODE, mode);
        // commit writes synchronously, so the mode is on disk before this returns.
        editor.commit();
    }

    public int getRuntimeMode() {
        // Returns 2 when no mode has been saved.
        return mSharedPreferences.getInt(KEY_RUNTIME_MODE, 2);
    }

    public void setServiceInfo(ServiceInfo config) {
        this.mConfig = config;
        // apply writes asynchronously; the in-memory copy set above is what later getServiceInfo
        // calls return.
        mSharedPreferences.edit().putString(KEY_CONFIG, JSONUtils.toJSONString(mConfig)).apply();
    }

    public ServiceInfo getServiceInfo() {
        if (mConfig == null) {
            String json = mSharedPreferences.getString(KEY_CONFIG, "");
            // fall back to the bundled default config
            if (TextUtils.isEmpty(json)) {
                json = FileUtils.readFileFromAssets(mContext, "config");
            }
            // Parsed once per process; later calls return this object until setServiceInfo
            // replaces it.
            mConfig = JSONUtils.parseObject(json, ServiceInfo.class);
        }
        return mConfig;
    }

    /**
     * Has a side effect: it stores the current version code, so only the first call after an
     * upgrade returns true. With 5 stored and 6 installed it returns true and stores 6; the next
     * call sees 6 and returns false. On first install the stored default 0 differs from any
     * nonzero version code.
     */
    public boolean isNewVersion() {
        int versionCode = ContextUtils.getVersionCode(mContext);
        int oldVersionCode = mSharedPreferences.getInt(KEY_APP_VERSION_CODE, 0);
        mSharedPreferences.edit().putInt(KEY_APP_VERSION_CODE, versionCode).commit();
        return oldVersionCode != versionCode;
    }

    public int getColor(String tag) {
        // With no stored value for the tag, the result is the resource id R.color.colorPrimary
        // rather than a resolved ARGB value.
        return mSharedPreferences.getInt(tag, R.color.colorPrimary);
    }

    public int getSentMessageBackgroundColor() {
        // Same fallback as getColor, read under the SENT_MESSAGE_BACKGROUND_COLOR key.
        return mSharedPreferences.getInt(SENT_MESSAGE_BACKGROUND_COLOR, R.color.colorPrimary);
    }
}
