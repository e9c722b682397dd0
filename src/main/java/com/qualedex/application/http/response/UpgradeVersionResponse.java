/*
 * Wraps the Android release record returned by a version check.
 */
package com.qualedex.application.http.response;

import com.qualedex.application.ui.upgrade.UpgradeVersion;

/**
 * 版本检查结果，app_android_version为空表示无更新
 */
public class UpgradeVersionResponse {

    private UpgradeVersion app_android_version;

    public UpgradeVersion getApp_android_version() {
        return app_android_version;
    }
}
