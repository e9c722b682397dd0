/*
 * Static helpers that screens share to open other screens, dialogs and media pickers. Most of them
 * build an Intent with string-keyed extras ("web_title", "web_url", "refresh", "id", "image_urls",
 * "image_selected_index", "TYPE") and start it at once, so these keys must match what the target
 * activities read. The picker helpers configure a MediaPicker builder and launch it with the
 * caller's request code. startUserIdentityAuthActivity first fetches the user's auth record and
 * chooses the next screen from its audit state. No state is kept between calls.
 */
package com.qualedex.application.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.ImagePreviewActivity;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaPreviewActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.dialog.ShareDialog;
import com.qualedex.application.ui.login.RegisterActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.setting.ContactActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.user.IdentityAuthActivity;
import com.qualedex.application.ui.user.IdentityAuthStateActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.application.utils.VideoSizeFilter;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.mediapacker.MimeType;
import com.qualedex.component.mediapacker.engine.impl.GlideEngine;
import com.qualedex.component.mediapacker.internal.entity.CaptureStrategy;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App 公共方法逻辑业务处理
 */
public class AppController {

    private static final String TAG = "AppController";

    /**
     * 显示分享对话框
     */
    public static void showShareDialog(Activity activity, String title, String desc, String shareUrl, String logo) {
        // The second argument is 0 here and 1 for the invitation share below. Only this general
        // share forwards a caller-supplied logo; the last argument is null in both.
        new ShareDialog(activity, 0, title, desc,
                shareUrl, logo, null).show();
    }

    /**
     * 邀请码分享
     */
    public static void showShareInvitationDialog(Activity activity) {
        // The link is read from the UserInfoManager singleton, so it reflects whatever user data
        // was last stored there. The title and text are fixed.
        String shareUrl = UserInfoManager.getInstance().getShareUrl();
        new ShareDialog(activity, 1,
                "大咖邀您0元，纵享7日VIP会员",
                "量身打造专属VIP，只愿给特别的你送上我们沉甸甸的心意，赶快来领取吧~",
                shareUrl, null, null).show();
    }

    /**
     * 显示并处理注册操作
     */
    public static void showRegisterDialog(final Context context) {
        // Both sheet items open RegisterActivity and differ only in the "TYPE" extra: 1 for the
        // supplier item and 0 for the dealer item. RegisterActivity tells the two apart by that
        // value. The which index passed to onClick is not used.
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.addSheetItem("我是供货商注册", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(context, RegisterActivity.class);
                        intent.putExtra("TYPE", 1);
                        context.startActivity(intent);
                    }
                });
        dialog.addSheetItem("我是经销商注册", ActionSheetDialog.SheetItemColor.Red,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(context, RegisterActivity.class);
                        intent.putExtra("TYPE", 0);
                        context.startActivity(intent);
                    }
                });
        dialog.show();
    }

    /**
     * 照片选择器
     *
     * @param activity   Activity
     * @param selectable 可选数量
     * @param requestCode requestCode
     */
    public static void pickMedia(Activity activity, int selectable, int requestCode) {
        // Starts from all image MIME types and removes GIF, so GIF files are not offered for
        // picking.
        Set<MimeType> set = new HashSet<>();
        set.addAll(MimeType.ofImage());
        set.remove(MimeType.GIF);

        // capture(true) lets the user take a new photo as well as choose an existing one, and
        // maxSelectable caps how many items can be chosen at selectable. The Fragment and video
        // variants repeat this same chain, so a change here has to be mirrored in all four.
        MediaPicker.from(activity).choose(set, false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.thyws.ipifa.fileProvider", null))
                .addFilter(new VideoSizeFilter())
                .countable(true).maxSelectable(selectable).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f).imageEngine(new GlideEngine()).showPreview(true).showSingleMediaType(true)
                .forResult(requestCode);
    }

    /**
     * 照片选择器
     *
     * @param fragment   Fragment
     * @param selectable 可选数量
     * @param requestCode requestCode
     */
    public static void pickMedia(Fragment fragment, int selectable, int requestCode) {
        // Identical to the Activity overload above, except that the picker is started from the
        // fragment.
        Set<MimeType> set = new HashSet<>();
        set.addAll(MimeType.ofImage());
        set.remove(MimeType.GIF);

        MediaPicker.from(fragment).choose(set, false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.thyws.ipifa.fileProvider", null))
                .addFilter(new VideoSizeFilter())
                .countable(true).maxSelectable(selectable).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f).imageEngine(new GlideEngine()).showPreview(true).showSingleMediaType(true)
                .forResult(requestCode);
    }

    /**
     * 视频/拍摄视频 选择器
     *
     * @param activity   Activity
     * @param selectable 可选数量
     * @param requestCode requestCode
     */
    public static void pickMediaVideo(Activity activity, int selectable, int requestCode) {
        // Unlike the image pickers, no MIME type is removed here, so every type from
        // MimeType.ofVideo is accepted. The same capture settings and VideoSizeFilter apply.
        Set<MimeType> set = new HashSet<>();
        set.addAll(MimeType.ofVideo());

        MediaPicker.from(activity).choose(set, false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.thyws.ipifa.fileProvider", null))
                .addFilter(new VideoSizeFilter())
                .countable(true).maxSelectable(selectable).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f).imageEngine(new GlideEngine()).showPreview(true).showSingleMediaType(true)
                .forResult(requestCode);
    }

    /**
     * 视频/拍摄视频 选择器
     *
     * @param fragment   Fragment
     * @param selectable 可选数量
     * @param requestCode requestCode
     */
    public static void pickMediaVideo(Fragment fragment, int selectable, int requestCode) {
        // Fragment counterpart of the video picker above; it differs only in from(fragment).
        Set<MimeType> set = new HashSet<>();
        set.addAll(MimeType.ofVideo());

        MediaPicker.from(fragment).choose(set, false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "com.thyws.ipifa.fileProvider", null))
                .addFilter(new VideoSizeFilter())
                .countable(true).maxSelectable(selectable).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f).imageEngine(new GlideEngine()).showPreview(true).showSingleMediaType(true)
                .forResult(requestCode);
    }

    /**
     * 打开用户协议
     */
    public static void openUserAgreementWebPage(Activity activity) {
        // Opens a fixed URL with a fixed title. No "refresh" extra is put, so WebViewActivity uses
        // whatever default it reads for that key.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_title", "用户协议");
        intent.putExtra("web_url", "https://www.portal.example/agreement/register");
        activity.startActivity(intent);
    }

    /**
     * 打开隐私协议
     */
    public static void openPrivacyAgreementWebPage(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_title", "隐私协议");
        intent.putExtra("web_url", "https://www.portal.example/agreement/privacy");
        activity.startActivity(intent);
    }

    /**
     * 注销协议
     */
    public static void openUserCancelAgreementWebPage(Activity activity) {
        // Unlike the two agreement pages above, this one sets "refresh" to false explicitly.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_title", "注销须知");
        intent.putExtra("web_url", "https://www.portal.example/agreement/aq");
        intent.putExtra("refresh", false);
        activity.startActivity(intent);
    }

    /**
     * 打开网页
     */
    public static void openWebPage(Activity activity, String url) {
        // Delegates to WebPageTask instead of building a WebViewActivity Intent here, so that task
        // decides how the url is opened.
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(url);
        task.openWebPage(activity);
    }

    /**
     * 启动WebViewActivity
     */
    public static void startWebViewActivity(Activity activity, String url) {
        // The overloads chain down to the four-argument version: a missing title becomes the empty
        // string and a missing keepRefresh becomes false.
        startWebViewActivity(activity, "", url);
    }

    /**
     * 启动WebViewActivity
     */
    public static void startWebViewActivity(Activity activity, String title, String url) {
        startWebViewActivity(activity, title, url, false);
    }

    /**
     * 启动WebViewActivity
     */
    public static void startWebViewActivity(Activity activity, String title, String url, boolean keepRefresh) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        intent.putExtra("refresh", keepRefresh);
        activity.startActivity(intent);
    }

    /**
     * 启动图片浏览Activity
     */
    public static void startImagePreviewActivity(Context context, ArrayList<String> urlList, int index) {
        // index picks which entry of urlList is shown first. It is passed on unchecked, so callers
        // must keep it in range; for example, index 2 with a two-item list reaches
        // ImagePreviewActivity as is.
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("image_selected_index", index);
        intent.putStringArrayListExtra("image_urls", urlList);
        context.startActivity(intent);
    }

    /**
     * 启动媒体预览
     */
    public static void startPSMediaPreviewActivity(Context context, List<PSMedia> medias, int index) {
        PSMediaPreviewActivity.startActivity(context, medias, index);
    }

    /**
     * 启动App首页
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动商家详情
     */
    public static void startSupplierDetailActivity(Activity activity, String id) {
        // TextUtils.isEmpty is true for both null and "", so a missing id makes the call do
        // nothing instead of opening a detail page with no id.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(activity, SupplierDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * 启动商品详情
     */
    public static void startProductDetailActivity(Activity activity, String id) {
        // Same empty-id guard as the supplier detail launcher.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Fetches the current user's auth info before choosing a screen. The progress dialog is
     * created up front so the callback can show it in onStart and dismiss it in onFinish, which
     * bracket the request.
     */
    public static void startUserIdentityAuthActivity(Context context) {
        Dialog progressDialog = DialogUtils.createProgressDialog(context, "");
        UserTask.GetAuthInfo task = new UserTask.GetAuthInfo();
        task.setCallback(new SimpleCallback<SupplierInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // The server's response text is shown as a toast, and no screen is opened on
                // failure.
                UIUtils.showToast(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(SupplierInfo data) {
                // The result is stored in UserInfoManager before navigating, even when it is null.
                UserInfoManager.getInstance().setSupplierInfo(data);

                // 未提交认证（-2）时进入认证页，否则进入认证状态页
                if (data == null || data.getAudit_state() == -2) {
                    // startActivities places MainActivity beneath the auth page, so pressing Back
                    // there lands on the main screen. A null record or audit state -2 opens
                    // IdentityAuthActivity; any other state, for example 0, goes to
                    // IdentityAuthStateActivity instead.
                    Intent[] intents = new Intent[]{new Intent(context, MainActivity.class),
                            new Intent(context, IdentityAuthActivity.class)};
                    context.startActivities(intents);
                } else {
                    Intent[] intents = new Intent[]{new Intent(context, MainActivity.class),
                            new Intent(context, IdentityAuthStateActivity.class)};
                    context.startActivities(intents);
                }
            }
        });
        task.sendGet(context);
    }

    public static void startContactActivity(Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }
}
