package com.qualedex.application;

import android.content.Context;

import java.io.File;

/**
 * App-wide settings. The server address is read from the system property "ipifa.base.url" once,
 * when this class is loaded, so it must be set before the first request class is touched.
 */
public final class IpifaConfig {

    public static final boolean DEBUG_MODE = Boolean.getBoolean("ipifa.debug");

    // 服务器地址，必须以"/"结尾
    public static final String URL_HTTP_BASE = withSlash(System.getProperty("ipifa.base.url", "http://127.0.0.1:8080/"));

    // 邀请分享链接，%s为邀请码
    public static final String URL_HTTP_SHARE_INVITATION = URL_HTTP_BASE + "invite/%s";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 图片目录(含thumb子目录)，不以"/"结尾
     */
    public static String getAppPhotoPath() {
        File dir = getAppDir("photo");
        new File(dir, "thumb").mkdirs();
        return dir.getPath();
    }

    /**
     * 文件目录，不以"/"结尾
     */
    public static String getAppFilePath() {
        return getAppDir("file").getPath();
    }

    private static File getAppDir(String name) {
        Context context = IpifaApplication.getInstance();
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }
}
