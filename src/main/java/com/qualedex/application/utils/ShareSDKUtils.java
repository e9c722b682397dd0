/*
 * Builds and launches social shares and logins. The two OnekeyShare methods set up a share dialog
 * (platform, theme, image, title, text and links, with string-resource fallbacks for an empty
 * title or url) and show it. The two Intent methods send image files straight to the WeChat
 * Moments screen as FileProvider content URIs. login checks that the WeChat or QQ client is
 * installed before asking the ShareSDK platform for user info. getAssetsBitmap is a standalone
 * helper that decodes one asset file into a Bitmap.
 */
package com.qualedex.application.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.qualedex.application.R;
import com.qualedex.component.utils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * shareSDK分享帮助类
 */
public class ShareSDKUtils {

    /**
     * Platform name strings passed to OnekeyShare.setPlatform and ShareSDK.getPlatform; the first
     * two are literals, while the last two come from the SDK's platform classes.
     */
    public final static String TYPE_QZONE = "QZone";
    public final static String TYPE_WEIXIN_CIRCLE = "WechatMoments";
    public final static String TYPE_WEIXIN = Wechat.NAME;
    public final static String TYPE_QQ = QQ.NAME;

    /**
     * 分享（可以简单的理解为：调用ShareSDK的界面）
     */
    public static void share(final Context context, final String platform, final boolean silent, final String title, final String text, final String url, final PlatformActionListener callback) {
        // Delegates with imageType 0, so the article image is attached and no remote imageUrl is
        // set.
        share(context, platform, silent, 0, title, text, url, null, callback);
    }

    /**
     * @param silent    是否显示编辑页面（true:显示）
     * @param imageType 0:文章图片，其他:会员图片
     */
    public static void share(Context context, String platform, boolean silent, int imageType, String title, String text, String url, String imageUrl, PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        // The flag is inverted: silent true means the edit page is shown, so OnekeyShare receives
        // false, while silent false skips the editor.
        oks.setSilent(!silent);
        // With a null platform no share target is fixed here.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode(true);
        //隐藏SSO平台
        oks.disableSSOWhenAuthorize();
        // Both the remote imageUrl and the local bitmap below are set; imageUrl may be null
        // through the shorter overload.
        oks.setImageUrl(imageUrl);
        // Only 0 picks share_article; any other value, e.g. 1 or 2, picks share_vip.
        if (imageType == 0) {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_article));
        } else {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_vip));
        }
        // A null or empty title falls back to the share_title string, but setSite below still
        // receives the raw title.
        if (TextUtils.isEmpty(title)) {
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }
        oks.setText(text);
        // All three link fields get the same value: the caller's url, or the share_url resource
        // when url is null or empty.
        if (!TextUtils.isEmpty(url)) {
            oks.setUrl(url);
            oks.setTitleUrl(url);
            oks.setSiteUrl(url);
        } else {
            oks.setUrl(context.getString(R.string.share_url));
            oks.setTitleUrl(context.getString(R.string.share_url));
            oks.setSiteUrl(context.getString(R.string.share_url));
        }
        oks.setComment("分享");
        oks.setSite(title);
        // The outcome of the share reaches the caller only through this listener.
        oks.setCallback(callback);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Opens the named file under assets, decodes it and closes the stream. IOExceptions are
     * printed rather than thrown, and decodeStream returns null for a null or undecodable stream,
     * so callers must handle a null Bitmap.
     */
    public static Bitmap getAssetsBitmap(Context context, String image){
        AssetManager assetManager=context.getAssets();
        InputStream is=null;
        try {
            is=assetManager.open(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        try {
            // is stays null when open failed, so the close is guarded.
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 分享（可以简单的理解为：调用ShareSDK的界面）
     *
     * @param silent 是否显示编辑页面（true:显示）
     * @param images 图片列表
     */
    public static void shareImages(final Context context, final String platform,
                                   final boolean silent, final String title, final String text,
                                   final String url, String[] images, final PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode(true);
        //隐藏SSO平台
        oks.disableSSOWhenAuthorize();
        // images holds the multi-image list, and the launcher icon is also set as bitmap image
        // data alongside it.
        oks.setImageArray(images);
        oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        if (TextUtils.isEmpty(title)) {
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }
        oks.setText(text);
        if (!TextUtils.isEmpty(url)) {
            oks.setUrl(url);
            oks.setTitleUrl(url);
            oks.setSiteUrl(url);
        } else {
            oks.setUrl(context.getString(R.string.share_url));
            oks.setTitleUrl(context.getString(R.string.share_url));
            oks.setSiteUrl(context.getString(R.string.share_url));
        }
        oks.setComment("分享");
        oks.setSite(title);
        oks.setCallback(callback);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享：使用Intent意图来调用微信朋友圈进行分享，处理相关数据格式打包
     *
     * @param description 描述
     * @param file        图片文件
     */
    public static void share(Activity activity, String description, File file) {
        // Without a file the user sees a toast and no Intent is sent.
        if (file == null) {
            UIUtils.showToast("未获取到图片文件");
            return;
        }
        Intent intent = new Intent();
        // The explicit component targets the Moments share screen directly instead of showing a
        // system chooser.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.putExtra("Kdescription", description);
        intent.setAction(Intent.ACTION_SEND);
        // getUriForFile builds a content URI under this authority and throws if the file lies
        // outside the provider's configured paths. The read-permission flag added below lets the
        // receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.thyws.ipifa.fileProvider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 300 identifies this result in the activity's onActivityResult.
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 分享：使用Intent意图来调用微信朋友圈进行分享，处理相关数据格式打包
     *
     * @param imgDescription 图片一级描述
     * @param files          图片列表
     */
    public static void share(Activity activity, String imgDescription, List<File> files) {
        // An empty list or a null first file sends nothing. Only the first entry is checked for
        // null.
        if (files == null || files.size() == 0) {
            return;
        }

        if (files.get(0) == null) {
            return;
        }

        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.putExtra("Kdescription", imgDescription);

        // Two or more files go out as ACTION_SEND_MULTIPLE with a URI list (e.g. 3 files give 3
        // URIs). Exactly one file goes out as ACTION_SEND with a single URI.
        if (files.size() > 1) {
            //发送多张
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> imageUris = new ArrayList<>();
            for (File f : files) {
                imageUris.add(FileProvider.getUriForFile(activity, "com.thyws.ipifa.fileProvider", f));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            //发送单张
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.thyws.ipifa.fileProvider", files.get(0)));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * 授权登录和获取用户信息
     */
    public static void login(Context context, String platform, PlatformActionListener callback) {
        // Only WeChat and QQ get an install check; any other platform name goes straight to
        // ShareSDK.
        if (TYPE_WEIXIN.equals(platform)) {
            if (!IpifaUtils.isWeixinInstalled(context)) {
                // The toast appears only when a callback was given. Login stops either way, and
                // the callback itself is not invoked.
                if (callback != null) {
                    UIUtils.showToast("未安装微信客户端");
                }
                return;
            }
        } else if (TYPE_QQ.equals(platform)) {
            if (!IpifaUtils.isQQInstalled(context)) {
                if (callback != null) {
                    UIUtils.showToast("未安装QQ客户端");
                }
                return;
            }
        }

        // SSO is switched off on the platform before showUser(null) asks for the authorized user's
        // info. Results arrive through callback.
        Platform platformClient = ShareSDK.getPlatform(platform);
        platformClient.SSOSetting(false);
        platformClient.setPlatformActionListener(callback);
        platformClient.showUser(null);
    }
}
