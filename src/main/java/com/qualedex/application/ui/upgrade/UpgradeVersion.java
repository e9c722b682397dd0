/*
 * Holds the Android version record returned by the server, as read-only fields: version name,
 * numeric code, download url, changelog and an integer force_update value.
 */
package com.qualedex.application.ui.upgrade;

/**
 * 服务器返回的安卓版本信息
 */
public class UpgradeVersion {

    private String version;
    private int version_code;
    private String url;
    private String changelog;
    private int force_update;

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public String getChangelog() {
        return changelog;
    }

    public int getForce_update() {
        return force_update;
    }
}
