/*
 * Robolectric tests that drive the app's upgrade offer, settings screen, about and runtime-mode
 * screens, QR scanning and keep-alive alarm against the test backend reached through backend().
 * setUp snapshots the backend's app-version JSON. tearDown writes the snapshot back and logs out,
 * so tests that raise version_code or set force_update or url start from the same version data.
 * The helpers at the end log in the seed seller and find the nested seller center fragment. They
 * also feed scan results straight into that fragment, wait for the "updateFragment" dialog, and
 * paint a QR code into a synthetic NV21 camera frame.
 */
package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.receiver.NotifyReceiver;
import com.qualedex.application.service.NotifyService;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.ContentActivity;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.ui.setting.AboutActivity;
import com.qualedex.application.ui.setting.RuntimeActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.SellerCenterFragment;
import com.qualedex.application.ui.webview.WebViewActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Upgrade, settings, about / runtime mode, QR scan and the keep-alive service. */
public class SystemTest extends AppTest {

    /**
     * Snapshot of the backend's version object. It is a deep copy because tests change the live
     * object in place with addProperty.
     */
    private JsonObject mSavedVersion;

    @Before
    public void setUp() {
        mSavedVersion = backend().appVersion().deepCopy();
    }

    @After
    public void tearDown() {
        // sellerCenter() logs a user in, so each test ends logged out whether or not it used that
        // helper.
        UserInfoManager.getInstance().logout();
        // Only keys present in the snapshot are written back; JsonObject.add replaces an existing
        // member of the same name.
        for (String key : mSavedVersion.keySet()) {
            backend().appVersion().add(key, mSavedVersion.get(key));
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void newerVersionAtStartIsDownloadedAndHandedToTheInstaller() {
        // A version_code of 2 is above the installed one, so the check MainActivity runs at
        // startup offers the upgrade. The dialog shows the backend's version name 1.0.1 and its
        // change notes.
        backend().appVersion().addProperty("version_code", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = upgradeDialog(main);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("版本更新:1.0.1"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("优化图片加载")));

        // Accepting starts the download behind a ProgressDialog, which is then the latest dialog
        // shown.
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The install intent is the signal that the download finished. By then the progress must
        // read 100 and its dialog must be dismissed.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a FileProvider content URI, not a file path, so its authority
        // is checked.
        assertEquals("com.thyws.ipifa.fileProvider", install.getData().getAuthority());
        File apk = new File(main.getFilesDir(), "download/hx.apk");
        // 64 * 1024 = 65536 bytes: the whole body the backend serves was saved to
        // files/download/hx.apk.
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void settingsShowCacheAndVersionAndClearTheImageCache() throws Exception {
        // the image module's defaults: a placeholder, and RGB_565 over it
        RequestBuilder<Drawable> image = Glide.with(context()).load("x");
        assertEquals(R.mipmap.default_image, image.getPlaceholderId());
        assertEquals(DecodeFormat.PREFER_RGB_565, image.getOptions().get(Downsampler.DECODE_FORMAT));
        // Seeds a 2048-byte file in the image cache so the settings screen has a size in kilobytes
        // to show. 2048 B gives a figure like 2.00KB, which matches the pattern checked below.
        File cache = new File(context().getExternalCacheDir(), "image-cache");
        cache.mkdirs();
        File cached = new File(cache, "cached.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = sellerCenter();
        sellerCenterFragment(main).getView().findViewById(R.id.btn_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        List<String> shown = texts(setting.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches("\\d+\\.\\d\\dKB")));
        assertTrue(shown.toString(), shown.contains("1.0"));

        // Clearing asks for confirmation first. The positive button of that dialog starts it.
        setting.findViewById(R.id.btn_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        // The clearing finishes off the main thread, so each poll also advances time by 1000 ms
        // until the toast appears.
        waitFor(() -> {
            idleFor(1000);
            return "缓存已清除".equals(lastToast());
        });
        assertFalse(cached.exists());
        // under 1 KB: an image still loading may reopen Glide's empty journal (31 B) after the clearing
        assertTrue(texts(setting.getWindow().getDecorView()).stream().anyMatch(s -> s.matches("\\d+B")));

        // The privacy entry opens the in-app web view on the fixed agreement URL, not an outside
        // browser.
        setting.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://www.portal.example/agreement/privacy", privacy.getStringExtra("web_url"));
    }

    @Test
    public void aboutLogoTapsOpenRuntimeModeWhichSavesAModeAndExits() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_about).performClick();
        AboutActivity about = next(setting, AboutActivity.class);
        // Five taps 100 ms apart must open nothing. The sixth tap opens the runtime screen.
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.iv_logo).performClick();
            idleFor(100);
        }
        assertNull(shadowOf(about).peekNextStartedActivity());
        about.findViewById(R.id.iv_logo).performClick();
        RuntimeActivity runtime = next(about, RuntimeActivity.class);
        String shown = String.join("\n", texts(runtime.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("型号"));
        // The screen reports the current mode and the base URL of the backend the app is talking
        // to.
        assertTrue(shown, shown.contains("RuntimeMode：正式环境"));
        assertTrue(shown, shown.contains("HttpUrl：" + backend().baseUrl()));

        try {
            runtime.findViewById(R.id.btn_switch).performClick();
            // Picking the first entry stores mode 0 and finishes the runtime, about and settings
            // screens together.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            assertEquals(0, UserSettingManager.getInstance().getRuntimeMode());
            assertTrue(runtime.isFinishing() && about.isFinishing() && setting.isFinishing());
        } finally {
            // Runs even when an assertion fails, so later tests see mode 2 again, the mode this
            // test found shown.
            UserSettingManager.getInstance().setRuntimeMode(2);
        }
    }

    @Test
    public void scannedProductCodeOpensItsDetailsText() throws Exception {
        // With the permission already granted, the toolbar button opens the scanner directly. The
        // permission-denied path is tested in scanAnswersOpenPagesShowAlertsOrNeedTheCamera.
        shadowOf(IpifaApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = sellerCenter();
        navigationButton(sellerCenterFragment(main)).performClick();
        QRCodeScanActivity scan = next(main, QRCodeScanActivity.class);
        // The surface callback is invoked by hand so the activity opens its camera, which it keeps
        // in the private field mCamera.
        scan.surfaceCreated(scan.<android.view.SurfaceView>findViewById(R.id.surfaceView).getHolder());
        Camera camera = ReflectionHelpers.getField(scan, "mCamera");
        // A single preview frame holding the code is enough: the scanner decodes it, sets
        // RESULT_OK with SCAN_RESULT and finishes.
        shadowOf(camera).invokePreviewCallback(frameWithQrCode("A1001"));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("A1001", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));

        // Hands the scanner's result to MainActivity. It then looks up product A1001 and opens
        // ContentActivity with its details.
        shadowOf(main).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ContentActivity content = next(main, ContentActivity.class);
        List<String> shown = texts(content.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("详情"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("款号：A1001")));
    }

    @Test
    public void keepAliveServiceStartsWithTheAppAndSetsARepeatingAlarmThatReachesTheReceiver() {
        // Starting MainActivity asks for NotifyService. Robolectric only records that request, so
        // the service is built by hand below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent asked = shadowOf(main).getNextStartedService();
        assertEquals(NotifyService.class.getName(), asked.getComponent().getClassName());
        NotifyService service = Robolectric.buildService(NotifyService.class, asked).create().get();
        // START_STICKY asks the system to restart the service after it is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(asked, 0, 1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm is RTC_WAKEUP and repeats every 30 s, that is 30000 ms.
        assertEquals(30 * 1000, alarm.getIntervalMs());
        // The PendingIntent must carry FLAG_IMMUTABLE.
        assertTrue((shadowOf(alarm.operation).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        // starting again replaces the alarm
        service.onStartCommand(null, 0, 2);
        // After a second start, exactly one alarm is scheduled: the new one replaced the old.
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarm = alarms.peekNextScheduledAlarm();

        // The alarm's PendingIntent wraps a broadcast with NotifyReceiver's wake action, and a
        // NotifyReceiver is registered for it.
        Intent wake = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotifyReceiver.ACTION_WAKE_NOTIFY, wake.getAction());
        assertTrue(shadowOf(IpifaApplication.getInstance()).getReceiversForIntent(wake).stream()
                .anyMatch(r -> r instanceof NotifyReceiver));
        // Firing the alarm and idling the main looper delivers the broadcast, which is then in the
        // application's broadcast record.
        alarms.fireAlarm(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(IpifaApplication.getInstance()).getBroadcastIntents().stream()
                .anyMatch(i -> NotifyReceiver.ACTION_WAKE_NOTIFY.equals(i.getAction())));
        // the receiver watches no services, so nothing is started
        assertNull(shadowOf(IpifaApplication.getInstance()).getNextStartedService());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void automaticCheckRunsOnceADayAndLaterClosesTheOffer() {
        backend().appVersion().addProperty("version_code", 2);
        // First launch of the day: the check runs and the optional offer appears.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = upgradeDialog(main);
        // An optional update shows its negative button and can be cancelled.
        assertTrue(dialog.findViewById(R.id.btn_dialog_negative).isShown());
        assertTrue(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateFragment")).isCancelable());
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());

        // A second launch the same day skips the automatic check. More than two items in the list
        // is taken as the point where startup has settled, after which the offer is checked to be
        // absent.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("updateFragment"));
    }

    @Test
    public void forcedUpdateStaysOpenAndAFailedDownloadOffersTheBrowser() {
        // Points the download at a file the backend does not have, so the download fails.
        String url = backend().baseUrl() + "download/missing.apk";
        backend().appVersion().addProperty("version_code", 2);
        backend().appVersion().addProperty("force_update", 1);
        backend().appVersion().addProperty("url", url);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first offer before recreating, so the recreate happens while the dialog is
        // up.
        upgradeDialog(controller.get());
        // recreated (e.g. turned), the same offer stays and its button still downloads
        controller.recreate();
        MainActivity main = controller.get();
        Dialog dialog = upgradeDialog(main);
        // A forced update hides the negative button and cannot be cancelled.
        assertFalse(dialog.findViewById(R.id.btn_dialog_negative).isShown());
        assertFalse(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateFragment")).isCancelable());
        // Back is ignored, so the dialog is still up 100 ms later.
        dialog.onBackPressed();
        idleFor(100);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        // The failure is reported in a new dialog on top. The forced offer stays open beneath it.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("文件下载失败"));
        assertTrue(dialog.isShowing());
        // Accepting the failure dialog opens the same APK URL in an outside viewer through
        // ACTION_VIEW.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    @Test
    public void manualCheckSaysLatestOrNoNetworkOrOffersTheUpdate() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_update).performClick();
        // With version_code unchanged, the manual check only toasts that the app is current.
        waitFor(() -> "当前版本是最新版。".equals(lastToast()));

        // asked by hand, a newer version is offered even after today's check
        backend().appVersion().addProperty("version_code", 2);
        setting.findViewById(R.id.btn_update).performClick();
        // The offer appears on the settings screen itself. Declining dismisses it before the next
        // check.
        upgradeDialog(setting).findViewById(R.id.btn_dialog_negative).performClick();

        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check does not reach the backend and toasts the connection
        // message.
        shadowOf(cm).setActiveNetworkInfo(null);
        setting.findViewById(R.id.btn_update).performClick();
        idleFor(100);
        assertEquals("网络连接不正常。", lastToast());
    }

    @Test
    public void scanAnswersOpenPagesShowAlertsOrNeedTheCamera() {
        MainActivity main = sellerCenter();
        SellerCenterFragment seller = sellerCenterFragment(main);

        // without the camera permission nothing opens
        navigationButton(seller).performClick();
        // Robolectric records a permission request as a started activity with the
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Replies to that request with a denial under the request code the activity used.
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("缺少必要权限，功能暂无法使用", lastToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Text that is neither a product code nor a URL is reported as unrecognised.
        scanned(seller, "not a known code");
        waitFor(() -> "无法识别的二维码".equals(lastToast()));

        // A URL on the backend's own base URL opens in the in-app web view.
        String own = backend().baseUrl() + "pages/about";
        scanned(seller, own);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent inApp = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals(own, inApp.getStringExtra("web_url"));

        // A URL on any other host leaves the app through ACTION_VIEW.
        scanned(seller, "https://www.elsewhere.example/p");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.elsewhere.example/p", outside.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the seed seller in the way the login screens store it, then opens the "me" tab. */
    private static MainActivity sellerCenter() {
        // The seed seller's phone number.
        login("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the "me" tab makes the seller center fragment appear. It is created
        // asynchronously, so the next line waits for it.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        // Waits for the view as well as the fragment, because callers look up buttons in it at
        // once.
        waitFor(() -> sellerCenterFragment(main) != null && sellerCenterFragment(main).getView() != null);
        return main;
    }

    /**
     * The seller center sits as a child of a top-level fragment, so one level of child managers is
     * searched. Returns null until it exists, which sellerCenter() relies on while waiting.
     */
    private static SellerCenterFragment sellerCenterFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof SellerCenterFragment) {
                    return (SellerCenterFragment) child;
                }
            }
        }
        return null;
    }

    /**
     * Finds the toolbar's navigation icon as its first ImageButton child, since it has no id of
     * its own. Fails the test if there is none.
     */
    private static View navigationButton(SellerCenterFragment seller) {
        ViewGroup toolbar = seller.getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The scanner's answer as the seller center gets it back. */
    private static void scanned(SellerCenterFragment seller, String text) {
        // Calls the fragment's result handler directly with the scan request code, skipping the
        // camera.
        seller.onActivityResult(SellerCenterFragment.REQUEST_CODE_SCAN_QR_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", text));
    }

    /**
     * Waits until the fragment exists, then gives it 100 ms so getDialog() returns the created
     * dialog rather than null.
     */
    private static Dialog upgradeDialog(FragmentActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("updateFragment") != null);
        idleFor(100);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("updateFragment")).getDialog();
    }

    /** A 640x480 NV21 preview frame (the shadow camera's size) showing a QR code of the text. */
    private static byte[] frameWithQrCode(String text) throws Exception {
        // 640x480 is the preview size the shadow camera reports, so the scanner reads the frame
        // with these dimensions.
        int w = 640;
        int h = 480;
        // NV21 holds w*h luma bytes, then w*h/2 interleaved chroma bytes: 307200 + 153600 = 460800
        // bytes here.
        byte[] frame = new byte[w * h * 3 / 2];
        // Luma is set to white (255). The chroma part is then reset to 128, the neutral value, so
        // the frame carries no colour.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        // The code is rendered at 300x300 modules' worth of pixels so it fits inside the 480-pixel
        // height.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // Centres the code: left = (640 - 300) / 2 = 170 and top = (480 - 300) / 2 = 90.
        int left = (w - 300) / 2;
        int top = (h - 300) / 2;
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                if (matrix.get(x, y)) {
                    // Only the luma plane is written; dark modules become black. The module at
                    // x=0, y=0 lands at 90 * 640 + 170 = 57770.
                    frame[(top + y) * w + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
