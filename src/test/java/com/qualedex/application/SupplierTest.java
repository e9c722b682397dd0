/*
 * Exercises the supplier side of the app under Robolectric against the backend reached through
 * BackendServer and backend(). It covers the supplier centre on the "me" tab, the invitation
 * screen, identity authentication with picked card pictures, the two product-management tabs and
 * the three-step product editor. Backend data is prepared through the app's own SimpleTask classes
 * via call, which blocks until the callback answers and fails the test on any failure. Screens are
 * driven by tapping views and by answering system pickers with media-store rows written by picked.
 * Tests that publish products take them off sale again at the end, so the public lists they touch
 * return to their earlier content.
 */
package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.http.response.CaptchaCodeResponse;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.ui.AppUIKit;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.ImagePreviewActivity;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaAdapter;
import com.qualedex.application.ui.common.PSMediaPreviewActivity;
import com.qualedex.application.ui.widget.CoverImageVideoPlayer;
import com.qualedex.application.ui.dialog.CommonDialog;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.dialog.ShareDialog;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.ProductEditActivity;
import com.qualedex.application.ui.product.ProductManageActivity;
import com.qualedex.application.ui.product.ProductManageAdapter;
import com.qualedex.application.ui.product.ProductManageFragment;
import com.qualedex.application.ui.product.ProductMediaParamFragment;
import com.qualedex.application.ui.product.ProductParamFragment;
import com.qualedex.application.ui.product.ProductSaleParamFragment;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.user.IdentityAuthActivity;
import com.qualedex.application.ui.user.IdentityAuthStateActivity;
import com.qualedex.application.ui.user.InvitationCodeActivity;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import backend.BackendServer;

/** Supplier: centre, invitation, identity authentication, product management, publishing products. */
public class SupplierTest extends AppTest {

    /**
     * Mobile of the account that the tests treat as an already certified supplier: the centre test
     * expects its invitation code FZ2024 and the passed audit state.
     */
    private static final String CERTIFIED = "13800000001";

    /**
     * Sends the task as a POST through call. A failed request therefore fails the test instead of
     * returning null.
     */
    private static <T> T post(SimpleTask<T> task) {
        return call(task, t -> t.sendPost(SupplierTest.class));
    }

    /**
     * GET counterpart of post, with the same blocking and failure behaviour from call.
     */
    private static <T> T get(SimpleTask<T> task) {
        return call(task, t -> t.sendGet(SupplierTest.class));
    }

    /** A backend call through the app's own task; fails the test on a failure answer. */
    @SuppressWarnings("unchecked")
    private static <T> T call(SimpleTask<T> task, Consumer<SimpleTask<T>> send) {
        // Slot 0 receives the data and slot 1 the outcome. An array is used because the anonymous
        // callback cannot assign the caller's locals. out[1] stays null until either callback
        // runs, and that is what waitFor polls.
        Object[] out = new Object[2];
        task.setCallback(new SimpleCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out[0] = data;
                out[1] = "ok";
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure leaves out[0] null and records code and message. The assertEquals
                // below then shows them in its failure text instead of only reporting a mismatch.
                out[1] = code + " " + message;
            }
        });
        send.accept(task);
        waitFor(() -> out[1] != null);
        assertEquals("ok", out[1]);
        // The cast is unchecked, but out[0] was set only by onSuccess with a T.
        return (T) out[0];
    }

    /** Logs in with the password login's task and stores token and user as the login screens do. */
    /** Registers a new supplier (audit_state -2) through the registration tasks and logs it in. */
    private static void registerSupplier() {
        // Gives a mobile unique per run: 1366 followed by seven digits from the clock in
        // microseconds, modulo 10^7. For example, nanoTime 123456789012345 gives 123456789012 µs,
        // whose last seven digits 6789012 make 13666789012, eleven digits in all.
        String mobile = "1366" + String.format("%07d", System.nanoTime() / 1000 % 10000000);
        // The captcha is requested for this mobile. Its key and the code BackendServer recorded
        // for the mobile are what the SMS request below must present.
        CaptchaCodeResponse captcha = post(new CommonTask.GetCaptchaCode(mobile, "register"));
        SmsCodeResponse sms = post(new CommonTask.GetSmsCode(mobile, "login", captcha.getCaptcha_key(),
                BackendServer.lastCaptchaCode(mobile)));
        // Registration needs the SMS key together with the SMS code BackendServer recorded for the
        // login scene. The shop name and WeChat id embed the mobile so each run's supplier is
        // distinct.
        post(new UserTask.RegisterSupplier(mobile, "123456", "新厂" + mobile, "浙江温州", "wx" + mobile, sms.getKey(),
                BackendServer.lastSmsCode(mobile, "login")));
        login(mobile);
    }

    /** The app from its launcher (privacy agreed), then the "me" tab: the supplier centre. */
    private static MainActivity startCentre() {
        // Presetting both flags skips the privacy dialog and the permission request, so the splash
        // screen only has its delay and token check to pass.
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putInt("permissions_enable", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        // peekNextStartedActivity leaves the intent queued, so next can still consume it on the
        // following line.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        // The centre counts as ready only once the logged-in mobile is rendered and btn_share
        // exists. Later taps would otherwise hit a screen whose supplier layout is not yet bound.
        String mobile = UserInfoManager.getInstance().getUserInfo().getMobile();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(mobile) && main.findViewById(R.id.btn_share) != null);
        return main;
    }

    private static void tap(Activity activity, int id) {
        // Searches from the window's decor view, so ids anywhere in the activity's layout,
        // fragments included, are found.
        tap(activity.getWindow().getDecorView(), id);
    }

    private static void tap(View root, int id) {
        // The click goes through AppTestSupport.click rather than performClick directly.
        AppTestSupport.click(root.findViewById(id));
    }

    private static void idle() {
        // Runs every task queued on the main looper. It is used where a click or a load posts work
        // instead of doing it at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(View root, String text) {
        // Clicks the first TextView whose text matches exactly. The assertion message lists every
        // text under root, so a missing button shows what was there instead.
        View view = find(root, text);
        assertNotNull(text + " not in " + texts(root), view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Only an exact, whole-text match counts; a TextView containing the text among other words
        // is passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first in child order, so the first match wins and an identical label later in the
        // tree is never reached. Returns null when nothing matches.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog has already been dismissed, so an old dialog is never read in
        // place of the one a tap should have opened.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void certifiedSupplierCentreShowsProfileAndOpensItsScreens() {
        // The login must come before startCentre, which reads the stored user to know which mobile
        // to wait for.
        login(CERTIFIED);
        MainActivity main = startCentre();
        int count = UserInfoManager.getInstance().getUserInfo().getSupplier().getStats().getProduct_count();
        String phone = UserSettingManager.getInstance().getServiceInfo().getService_phone();
        List<String> shown = texts(main.getWindow().getDecorView());
        // The expected texts are built from the same stored user and service info that the screen
        // shows, so they hold whatever the backend returned. For example, a product_count of 12
        // gives "12款".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("已认证", "FZ2024", count + "款", "客服电话：" + phone)));

        tap(main, R.id.btn_share);
        next(main, InvitationCodeActivity.class);
        tap(main, R.id.btn_post_product);
        next(main, ProductEditActivity.class);
        tap(main, R.id.btn_shop);
        // The shop button's intent is consumed here without next, and only its id extra is
        // checked: "1" for this account.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        tap(main, R.id.rl_product);
        next(main, ProductManageActivity.class);

        tap(main, R.id.btn_contact_phone);
        // getNextStartedActivity consumes the dial intent, leaving the queue empty for the copy
        // buttons, which start nothing.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().contains(phone));
        // Each copy button replaces the primary clip, so item 0 is read right after each tap. The
        // toast check at the end applies to the last copy.
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(main, R.id.btn_copy_qq);
        assertEquals(UserSettingManager.getInstance().getServiceInfo().getService_qq(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(main, R.id.btn_copy_wechat);
        assertEquals(UserSettingManager.getInstance().getServiceInfo().getService_wechat_account(),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
    }

    @Test
    public void uncertifiedSupplierIsToldWhyInsteadOfOpeningScreens() {
        registerSupplier();
        MainActivity main = startCentre();
        assertTrue(texts(main.getWindow().getDecorView()).contains("未认证"));
        // All four buttons must open the same refusal dialog. After it is confirmed, an empty
        // start queue proves the button did not navigate as well.
        for (int id : new int[]{R.id.btn_share, R.id.btn_post_product, R.id.btn_shop, R.id.btn_manage_product}) {
            tap(main, id);
            // The text must match the refusal message exactly, punctuation included, since
            // contains compares whole strings from texts.
            assertTrue(texts(dialogView()).contains("您资料未通过审核，暂不能执行此操作，如需要加快处理请联系客服!"));
            clickText(dialogView(), "确定");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void invitationShowsCodeAndQrSavesItAndShares() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        tap(main, R.id.btn_share);
        InvitationCodeActivity invite = next(main, InvitationCodeActivity.class);
        assertEquals("FZ2024", invite.<TextView>findViewById(R.id.tv_invitation_code).getText().toString());
        ImageView qr = invite.findViewById(R.id.iv_rcode);
        // The QR code is produced asynchronously, and a BitmapDrawable in the ImageView marks it
        // as drawn, which saving needs.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        tap(invite, R.id.btn_save);
        waitFor(() -> "图片已保存到相册".equals(lastToast()));
        // The saved picture is read back from MediaStore: the first image row must be a JPEG both
        // by its MIME type and by its first two bytes.
        try (Cursor saved = invite.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("image/jpeg", saved.getString(1));
            assertEquals("ffd8", magic(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(0))));
        }
        assertEquals(View.VISIBLE, invite.findViewById(R.id.layout_bottom).getVisibility());

        tap(invite, R.id.btn_invited_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // Choosing WeChat must dismiss the share dialog. idle then runs what the click posted, so
        // that work finishes inside this test.
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.findViewById(R.id.tv_share_weixin).performClick();
        assertFalse(share.isShowing());
        idle();
    }

    /** 资料管理: GET supplier/certify decides; a certified supplier sees the passed state. */
    @Test
    public void profileManagementOfCertifiedSupplierShowsPassedState() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        IdentityAuthStateActivity state = openProfileManagement(main, IdentityAuthStateActivity.class);
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.ll_certification).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.ll_failed).getVisibility());
    }

    private static <T extends Activity> T openProfileManagement(MainActivity main, Class<T> type) {
        // Which screen opens depends on a backend answer, so the test polls for the start before
        // it takes the screen.
        tap(main, R.id.rl_profile_manage);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Two intents are queued: the target screen first, taken by next, then MainActivity,
        // checked below. Callers pass the type they expect from the supplier's audit state.
        T opened = next(main, type);
        // started together with the main screen beneath it
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return opened;
    }

    /** The system picker's answer: media store Uris of small items put there here (PNG pictures, or bytes of a video). */
    private static Intent picked(String... names) {
        Intent data = new Intent();
        ContentResolver resolver = context().getContentResolver();
        for (String name : names) {
            // Only the .png suffix decides the collection and MIME type; any other name is stored
            // as video/mp4.
            boolean png = name.endsWith(".png");
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, png ? "image/png" : "video/mp4");
            Uri uri = resolver.insert(png ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (png) {
                    // A 64x48 bitmap whose red channel is the name length times 20. For example,
                    // "front.png" has 9 characters and gives red 180, so names of different
                    // lengths give pictures of different colour.
                    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    // A video is 2048 zero bytes and holds no real stream, so its duration, size
                    // and frame must be registered with ShadowMediaMetadataRetriever, which is
                    // what pickedVideo does.
                    out.write(new byte[2048]);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The first Uri creates the ClipData and later ones are appended, so one call answers
            // a multi-select picker with every name in order.
            if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri(name, uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        return data;
    }

    /** Answers the system picker that the screen opened last. */
    private static void answerPicker(Activity activity, Intent result) {
        // The picker must be the next started activity. Its intent is consumed and answered with
        // RESULT_OK, and Robolectric delivers that to the screen's onActivityResult.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /** Waits until the screen's progress dialog (copying, uploading) is gone. */
    private static void waitUntilDone() {
        // The wait ends when the latest dialog is no LoadingDialog or has been dismissed, so a
        // newer dialog of another kind ends it too.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void clickItem(RecyclerView list, int position, int childId) {
        View item = item(list, position);
        (childId == 0 ? item : item.findViewById(childId)).performClick();
    }

    @Test
    public void identityAuthenticationReadsTheCardUploadsAllAndIsThenPending() {
        registerSupplier();
        MainActivity main = startCentre();
        IdentityAuthActivity auth = openProfileManagement(main, IdentityAuthActivity.class);
        // Both storage permissions are granted up front, so tapping a card slot goes straight to
        // the picker.
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // the front is uploaded at once and read by the server
        auth.findViewById(R.id.layout_card_1).performClick();
        answerPicker(auth, picked("front.png"));
        EditText name = auth.findViewById(R.id.et_username);
        // The name field is filled from the server's reading of the front picture. Its becoming
        // non-empty therefore marks the end of that upload's round trip.
        waitFor(() -> name.getText().length() > 0);
        waitUntilDone();
        assertEquals("张三", name.getText().toString());
        assertEquals("11010519491231002X", auth.<EditText>findViewById(R.id.et_cardNo).getText().toString());
        auth.findViewById(R.id.layout_card_2).performClick();
        answerPicker(auth, picked("back.png"));
        waitUntilDone();
        auth.findViewById(R.id.layout_card_3).performClick();
        answerPicker(auth, picked("hand.png"));
        waitUntilDone();
        RecyclerView factory = auth.findViewById(R.id.recyclerViewFactory);
        // Position 0 of an empty picture list is its add cell.
        clickItem(factory, 0, 0);
        answerPicker(auth, picked("factory1.png", "factory2.png"));
        // Two factory pictures plus the add cell make 3 rows.
        waitFor(() -> factory.getAdapter().getItemCount() == 3);
        RecyclerView license = auth.findViewById(R.id.recyclerViewLicense);
        clickItem(license, 0, 0);
        answerPicker(auth, picked("license.png"));
        waitFor(() -> ((PSMediaAdapter) license.getAdapter()).getRealItemCount() == 1); // its add cell counts 1 too

        tap(auth, R.id.btn_submit);
        // The confirmation is a CommonDialog that appears only after the uploads and the submit
        // call; waiting on its type skips any loading dialog before it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(texts(dialogView()).contains("资料已提交，请等待客服审核！"));
        clickText(dialogView(), "确定");
        // Confirming the success dialog closes the form.
        assertTrue(auth.isFinishing());

        // 资料管理 now shows the pending state with what was sent
        IdentityAuthStateActivity state = openProfileManagement(main, IdentityAuthStateActivity.class);
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_certification).getVisibility());
        assertEquals("如需加快审核，可以联系客服：" + UserSettingManager.getInstance().getServiceInfo().getService_phone(),
                state.<TextView>findViewById(R.id.tv_certification_service).getText().toString());
        assertEquals("张三", state.<TextView>findViewById(R.id.tv_username).getText().toString());
        // The state screen lists the uploads with no add cells: three card pictures, 2 factory
        // pictures and 1 licence.
        assertEquals(3, state.<RecyclerView>findViewById(R.id.recyclerViewIDCard).getAdapter().getItemCount());
        assertEquals(2, state.<RecyclerView>findViewById(R.id.recyclerViewFactory).getAdapter().getItemCount());
        assertEquals(1, state.<RecyclerView>findViewById(R.id.recyclerViewLicense).getAdapter().getItemCount());
        clickItem(state.findViewById(R.id.recyclerViewLicense), 0, R.id.btn_zoom);
        ImagePreviewActivity preview = next(state, ImagePreviewActivity.class);
        // "1/1" shows the preview received only the licence picture.
        assertEquals("1/1", preview.<TextView>findViewById(R.id.tv_indicator).getText().toString());
    }

    /** The refused state (a reviewer's verdict, which the stand-in never gives): comment and re-upload. */
    @Test
    public void refusedIdentityShowsTheCommentAndReopensTheForm() {
        String img = backend().baseUrl() + "img/";
        // A refused record (audit_state -1) is put into the user info directly, not through the
        // backend. Every preview URL points under the backend's img path, so loading the pictures
        // still reaches it.
        UserInfoManager.getInstance().setSupplierInfo(JSONUtils.parseObject("{\"name\":\"李四\",\"idcard_number\":\"110105491231002\","
                + "\"audit_state\":-1,\"audit_comment\":\"身份证照片模糊\",\"idcard_avatar_preview\":\"" + img + "a.png\","
                + "\"idcard_badge_preview\":\"" + img + "b.png\",\"idcard_handle_preview\":\"" + img + "c.png\","
                + "\"factory_pics_preview\":[\"" + img + "f1.png\",\"" + img + "f2.png\"],\"license_pics_preview\":\"" + img + "l.png\"}",
                SupplierInfo.class));
        // Started with an explicit intent, with no extras, since the screen reads the supplier
        // info set above.
        IdentityAuthStateActivity state = Robolectric.buildActivity(IdentityAuthStateActivity.class,
                new Intent(context(), IdentityAuthStateActivity.class)).setup().get();
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_failed).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.ll_success).getVisibility());
        assertEquals("身份证照片模糊", state.<TextView>findViewById(R.id.tv_failed_msg).getText().toString());
        assertEquals(2, state.<RecyclerView>findViewById(R.id.recyclerViewFactory).getAdapter().getItemCount());
        clickItem(state.findViewById(R.id.recyclerViewFactory), 1, R.id.btn_zoom);
        Intent zoom = shadowOf(state).getNextStartedActivity();
        // Zooming the second factory picture sends a list that starts with f2.png, together with
        // index 0 below. The preview therefore gets the tapped picture at the list's head, not the
        // whole list at position 1.
        assertEquals(img + "f2.png", zoom.getStringArrayListExtra("image_urls").get(0));
        assertEquals(0, zoom.getIntExtra("image_selected_index", -1));

        TextView submit = state.findViewById(R.id.btn_submit);
        // A refused record turns the bottom button into the re-upload action.
        assertEquals("重新上传", submit.getText().toString());
        submit.performClick();
        next(state, IdentityAuthActivity.class);
        // The state screen finishes as the form opens, so going back from the form skips it.
        assertTrue(state.isFinishing());
    }

    @Test
    public void identityFormRefusesIncompleteInputAndAsksBeforeLeaving() {
        registerSupplier();
        IdentityAuthActivity auth = openProfileManagement(startCentre(), IdentityAuthActivity.class);
        EditText name = auth.findViewById(R.id.et_username);
        EditText number = auth.findViewById(R.id.et_cardNo);
        tap(auth, R.id.btn_submit);
        // Checks run in a fixed order and only the first failing one toasts: the name, then the
        // card number, then the front picture.
        assertEquals("请输入姓名", lastToast());
        name.setText("李四");
        number.setText("11010519491231002");
        tap(auth, R.id.btn_submit);
        // A 17-character number is refused, while the 15-character one below passes the number
        // check. The card read earlier had 18 characters, its last one X.
        assertEquals("请输入正确的身份证号", lastToast());
        number.setText("110105491231002");
        tap(auth, R.id.btn_submit);
        assertEquals("请上传身份证正面照", lastToast());

        // Going back from the form asks first. The cancel button keeps it open and the
        // confirm-return button finishes it.
        auth.onBackPressed();
        assertTrue(texts(dialogView()).contains("确定放弃认证？"));
        clickText(dialogView(), "取消");
        assertFalse(auth.isFinishing());
        auth.onBackPressed();
        clickText(dialogView(), "确定返回");
        assertTrue(auth.isFinishing());
    }

    /** The list of one tab of product management, once loaded. */
    private static RecyclerView tab(ProductManageActivity manage, int status) {
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            // Status 1 is the on-sale tab and 0 the off-sale tab, as the tab titles and the tests
            // use them.
            if (f instanceof ProductManageFragment && f.requireArguments().getInt("status") == status) {
                RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
                // Waits for at least one row, so an empty tab times out instead of returning. idle
                // then lets the rows be laid out before item reads them.
                waitFor(() -> list.getAdapter().getItemCount() > 0);
                idle();
                return list;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The row of a product in a list (read from the adapter's data, which a reload may change at any time). */
    @SuppressWarnings("unchecked")
    private static int rowOf(RecyclerView list, String supplierArtNum) {
        // Reads the adapter's list, not the views, so rows not yet laid out count as well. Returns
        // -1 when absent, which callers use to wait for a product to leave a list.
        List<Product> products = ((RecyclerViewAdapter<Product>) list.getAdapter()).getList();
        for (int i = 0; i < products.size(); i++) {
            if (supplierArtNum.equals(products.get(i).getSupplier_art_num())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void productManagementShowsBothTabsAndOpensEditorAndDetail() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        tap(main, R.id.btn_manage_product);
        ProductManageActivity manage = next(main, ProductManageActivity.class);
        TabLayout tabs = manage.findViewById(R.id.tabLayout);
        assertEquals("在售", tabs.getTabAt(0).getText().toString());
        assertEquals("已下架", tabs.getTabAt(1).getText().toString());

        // The on-sale tab shows products under audit and refused products too, each with its state
        // text beside the price.
        RecyclerView on = tab(manage, 1);
        List<String> auditing = texts(item(on, rowOf(on, "FZ-109")));
        assertTrue(auditing.toString(), auditing.containsAll(Arrays.asList("审核中", "61.00", "下架")));
        assertTrue(texts(item(on, rowOf(on, "FZ-110"))).contains("审核失败：图片不清晰，请重新上传"));
        RecyclerView off = tab(manage, 0);
        assertTrue(texts(item(off, rowOf(off, "FZ-108"))).contains("上架"));

        // The edit button opens the editor only after a backend call, so the test polls for the
        // start.
        clickItem(on, rowOf(on, "FZ-102"), R.id.btn_edit);
        waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null);
        ProductEditActivity edit = next(manage, ProductEditActivity.class);
        assertEquals("FZ-102", edit.<EditText>findViewById(R.id.et_number).getText().toString());
        assertEquals("49.00", edit.<EditText>findViewById(R.id.et_price).getText().toString());

        clickItem(on, rowOf(on, "FZ-102"), 0);
        // A click on the row itself opens the detail screen, with the product's art number as the
        // id extra, not the supplier's own number.
        Intent detail = shadowOf(manage).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1002", detail.getStringExtra("id"));
    }

    /** Posts a product as the logged-in supplier through the app's task (pictures the stand-in draws). */
    private static Product postProduct(String supplierArtNum) {
        // The only picture is a URL under the backend's img path, named after the supplier's
        // article number.
        List<String> image = Collections.singletonList(backend().baseUrl() + "img/" + supplierArtNum + ".png");
        return post(new ProductTask.PostProduct(supplierArtNum, "20.00", Collections.singletonList("黑色"), Collections.singletonList("40"),
                "网面", "橡胶", 1, 1, 1, "10", "", "3", "20", "", image, null, 0));
    }

    private static int total(String supplierId, int state) {
        // Only meta.total is used: the count over all pages of the supplier's products in that
        // state, not the size of page 1.
        return get(new ProductTask.GetSuppliersProductList(1, supplierId, state)).getMeta().getTotal();
    }

    @Test
    public void productsPutOnAndOffSaleReloadBothTabs() {
        login("13800000003");
        String id = UserInfoManager.getInstance().getUserInfo().getSupplier().getId();
        // two pages on sale (page 2 loaded) and one product off sale
        List<String> added = new ArrayList<>();
        // Products are posted until 12 are on sale, more than the 10 rows of a first page, so a
        // second page exists. For example, with 9 already on sale, 3 are posted. added keeps their
        // art numbers for the cleanup below.
        while (total(id, 1) < 12) {
            added.add(postProduct("PM-" + added.size()).getArt_num());
        }
        // One new product goes off sale only when the off-sale tab would otherwise be empty, since
        // tab waits for a row.
        if (total(id, 0) == 0) {
            post(new ProductTask.OffSaleProduct(added.get(0)));
        }
        // Read after the possible off-sale step, so it is the count the on-sale tab must reach
        // when fully loaded.
        int onSale = total(id, 1);
        MainActivity main = startCentre();
        tap(main, R.id.btn_manage_product);
        // A controller instead of next, so the activity can be recreated below.
        ActivityController<ProductManageActivity> controller = started(main, ProductManageActivity.class);
        tab(controller.get(), 1);
        // recreated (e.g. turned), the tabs load again and still reload each other below
        controller.recreate();
        ProductManageActivity manage = controller.get();
        RecyclerView on = tab(manage, 1);
        // The first page holds 10 rows. Loading more must then bring every on-sale product, onSale
        // in all.
        assertEquals(10, on.getAdapter().getItemCount());
        ((SmartRefreshLayout) on.getParent()).autoLoadMore();
        waitFor(() -> on.getAdapter().getItemCount() == onSale);

        // 上架 from the off-sale tab reloads the on-sale tab from its first page
        RecyclerView off = tab(manage, 0);
        // The row's first text is taken as its supplier art number, the value rowOf compares.
        String wasOff = texts(item(off, 0)).get(0);
        clickItem(off, 0, R.id.btn_on);
        // Putting one product on sale moves the count off onSale and reloads the tab from page 1.
        // It then settles at 10 rows rather than onSale + 1.
        waitFor(() -> on.getAdapter().getItemCount() != onSale && on.getAdapter().getItemCount() > 0);
        waitUntilDone();
        assertEquals(10, on.getAdapter().getItemCount());
        waitFor(() -> rowOf(off, wasOff) == -1);

        // 下架 asks first, then the off-sale tab shows it
        clickItem(on, 0, R.id.btn_on);
        assertTrue(texts(dialogView()).contains("确定要下架该产品吗？"));
        String takenOff = texts(item(on, 0)).get(0);
        clickText(dialogView(), "确定");
        waitFor(() -> rowOf(off, takenOff) >= 0);
        waitUntilDone();
        // One product went on sale and one came off, so the on-sale total is back to onSale.
        assertEquals(onSale, total(id, 1));

        for (String artNum : added) { // the products made here leave the public lists again
            // Only products still in state 1 are taken off sale, since the first one may already
            // be off from the setup or the toggles above.
            if (get(new ProductTask.GetProductDetail(artNum)).getState() == 1) {
                post(new ProductTask.OffSaleProduct(artNum));
            }
        }
    }

    /** A picked video of the given length. The copy the app makes is named after the moment it is made
     *  (VIDEO_yyyyMMddHHmmssSSS.mp4), so its size and first frame are given for each name of the next seconds. */
    private static Intent pickedVideo(String name, long durationMs) {
        Intent data = picked(name);
        // The duration is keyed by the picked Uri, where the app reads the length it checks
        // against its limit.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context(), data.getClipData().getItemAt(0).getUri()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // The copy's name is only known once it is made, so entries are registered for every
        // millisecond of the next 5000 ms: 5000 paths, each 640x360 with a frame at time 0. A copy
        // made more than 5 s after this call would find none.
        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        long now = System.currentTimeMillis();
        for (long t = now; t < now + 5000; t++) {
            // The path must match the app's file directory, IpifaConfig.getAppFilePath(), and the
            // app's VIDEO_ naming format.
            String copy = IpifaConfig.getAppFilePath() + "/VIDEO_" + stamp.format(new Date(t)) + ".mp4";
            ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
            ShadowMediaMetadataRetriever.addFrame(copy, 0, frame);
        }
        return data;
    }

    /** The view of one step of the product editor. */
    private static View step(ProductEditActivity edit, Class<? extends Fragment> type) {
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins, and its view must already exist, or requireView
            // throws.
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no step " + type.getSimpleName());
    }

    private static int currentStep(ProductEditActivity edit) {
        // The pager position is the step: 0 for sale data, 1 for product parameters, 2 for media,
        // as fillSteps asserts.
        return edit.<ViewPager>findViewById(R.id.viewPager).getCurrentItem();
    }

    /** The first two bytes of a file, in hex (a JPEG's are ffd8). */
    private static String magic(Uri uri) {
        try (InputStream in = context().getContentResolver().openInputStream(uri)) {
            // Each byte becomes two hex digits; a JPEG gives ffd8. On an empty stream read returns
            // -1, which formats as ffffffff.
            return String.format("%02x%02x", in.read(), in.read());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void refused(View step, String toast) {
        // Pressing next with invalid input must leave a toast equal to the expected text. The
        // tests use it to step through each validation in turn.
        tap(step, R.id.btn_next);
        assertEquals(toast, lastToast());
    }

    /** Fills the first two steps of a new product and goes on to the pictures. */
    private static View fillSteps(ProductEditActivity edit, String number) {
        View sale = step(edit, ProductSaleParamFragment.class);
        type(sale, R.id.et_number, number);
        type(sale, R.id.et_price, "66.50");
        // Colours and sizes are typed and then added one at a time with their add buttons.
        for (String color : new String[]{"红色", "蓝色"}) {
            type(sale, R.id.et_color, color);
            tap(sale, R.id.btn_add_color);
        }
        type(sale, R.id.et_size, "41");
        tap(sale, R.id.btn_add_size);
        type(sale, R.id.et_min_order_count, "5");
        type(sale, R.id.et_expected_period, "7");
        tap(sale, R.id.btn_next);
        // Reaching step 1 proves every field of the sale step passed validation.
        assertEquals(1, currentStep(edit));
        View param = step(edit, ProductParamFragment.class);
        type(param, R.id.et_props_cover, "超纤");
        type(param, R.id.et_props_bottom, "EVA");
        type(param, R.id.et_packing_count, "12");
        tap(param, R.id.btn_next);
        assertEquals(2, currentStep(edit));
        // Returns the media step's view, where the caller adds pictures and video before
        // publishing.
        return step(edit, ProductMediaParamFragment.class);
    }

    @Test
    public void newProductIsPublishedWithPicturesAndVideoAndShownInTheLists() {
        login("13800000003");
        MainActivity main = startCentre();
        tap(main, R.id.btn_post_product);
        ProductEditActivity edit = next(main, ProductEditActivity.class);
        // The last five digits of the clock make the number distinct between runs, so the top row
        // found below is this product.
        String number = "NEW-" + System.currentTimeMillis() % 100000;
        View media = fillSteps(edit, number);

        RecyclerView images = media.findViewById(R.id.recyclerViewImages);
        clickItem(images, 0, 0);
        answerPicker(edit, picked("shoe1.png", "shoe2.png"));
        // Two pictures plus the add cell make 3 rows.
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        RecyclerView video = media.findViewById(R.id.recyclerViewVideo);
        clickItem(video, 0, 0);
        // A one-minute video, well under the five-minute limit tested elsewhere.
        answerPicker(edit, pickedVideo("walk.mp4", 60000));
        PSMediaAdapter videos = (PSMediaAdapter) video.getAdapter();
        waitFor(() -> videos.getItem(0) != null);
        assertNotNull(videos.getItem(0).getLocalThumbnailPath()); // the cover, its first frame
        // 640 is the width registered by pickedVideo for the app's copy, so this proves the copy
        // was measured.
        assertEquals(640, videos.getItem(0).getWidth());

        tap(media, R.id.btn_next);
        // The success dialog appears only after the uploads and the publish call.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(texts(dialogView()).contains("产品上传成功!"));
        clickText(dialogView(), "去管理产品");
        assertTrue(edit.isFinishing());
        ProductManageActivity manage = next(edit, ProductManageActivity.class);
        RecyclerView on = tab(manage, 1);
        // The new product is expected in the first row of the on-sale tab, with its number and
        // price.
        assertTrue(texts(item(on, 0)).containsAll(Arrays.asList(number, "66.50")));

        String artNum = ((ProductManageAdapter) on.getAdapter()).getItem(0).getArt_num();
        // The saved product is read back from the backend to check what the editor actually sent.
        Product sent = get(new ProductTask.GetProductDetail(artNum));
        // The colours come back in the order they were added.
        assertEquals(Arrays.asList("红色", "蓝色"), sent.getColor());
        assertEquals(2, sent.getIndex_images().size());
        assertTrue(sent.getVideo().endsWith(".mp4"));

        tap(main, R.id.btn_shop);
        SupplierDetailActivity shop = next(main, SupplierDetailActivity.class);
        // The shop screen fills asynchronously; the new price in its texts shows the product is
        // listed there.
        waitFor(() -> texts(shop.getWindow().getDecorView()).toString().contains("66.50"));
        post(new ProductTask.OffSaleProduct(artNum)); // out of the public lists again
    }

    @Test
    public void editedProductIsSentWithItsPicturesAndTheEditorCloses() {
        // The account whose on-sale list holds WM-202, the product edited here.
        login("13800000002");
        MainActivity main = startCentre();
        tap(main, R.id.btn_manage_product);
        ProductManageActivity manage = next(main, ProductManageActivity.class);
        RecyclerView on = tab(manage, 1);
        clickItem(on, rowOf(on, "WM-202"), R.id.btn_edit);
        waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null);
        ProductEditActivity edit = next(manage, ProductEditActivity.class);
        // The editor holds the loaded product, so its art number and pictures are the values to
        // compare after saving.
        String artNum = edit.getProduct().getArt_num();
        List<String> pictures = edit.getProduct().getIndex_images();

        tap(step(edit, ProductSaleParamFragment.class), R.id.btn_next);
        View param = step(edit, ProductParamFragment.class);
        // The capacity is made distinct per run, so the equality below proves this save reached
        // the backend.
        String capacity = "产能" + System.currentTimeMillis() % 1000 + "件/月";
        type(param, R.id.et_capacity, capacity);
        tap(param, R.id.btn_next);
        View media = step(edit, ProductMediaParamFragment.class);
        // An edited product shows its existing pictures plus the add cell.
        assertEquals(pictures.size() + 1, media.<RecyclerView>findViewById(R.id.recyclerViewImages).getAdapter().getItemCount());
        RecyclerView video = media.findViewById(R.id.recyclerViewVideo);
        assertNotNull(((PSMediaAdapter) video.getAdapter()).getItem(0));
        clickItem(video, 0, R.id.btn_delete);
        tap(media, R.id.btn_next);
        // The editor closes itself once the save succeeds.
        waitFor(edit::isFinishing);
        assertEquals("产品修改成功", lastToast());

        Product saved = get(new ProductTask.GetProductDetail(artNum));
        assertEquals(capacity, saved.getCapacity());
        // The untouched price comes back as 28.00.
        assertEquals("28.00", saved.getPrice());
        // The pictures must come back unchanged and in the same order, though none were picked
        // again.
        assertEquals(pictures, saved.getIndex_images());
        assertNull(saved.getVideo()); // the deleted video is gone
    }

    @Test
    public void productStepsRefuseMissingFieldsAndApplyThePriceRuleOfEachType() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        tap(main, R.id.btn_post_product);
        ProductEditActivity edit = next(main, ProductEditActivity.class);
        // a new product's tabs don't take touches: only its steps move on
        TabLayout tabs = edit.findViewById(R.id.tabLayout);
        // Child 0 of the TabLayout is its strip of tab views, and child 2 is the third tab. A
        // touch down and up on it must leave the pager on step 0.
        View third = ((ViewGroup) tabs.getChildAt(0)).getChildAt(2);
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(0, currentStep(edit));

        View sale = step(edit, ProductSaleParamFragment.class);
        refused(sale, "请输入货号");
        type(sale, R.id.et_number, "X-1");
        refused(sale, "请输入价格"); // 普通 needs a price
        // "0" passes the empty-price check and is refused only later, after the other fields.
        type(sale, R.id.et_price, "0");
        refused(sale, "请输入颜色");
        tap(sale, R.id.btn_add_color); // nothing typed: nothing added
        ViewGroup colors = sale.findViewById(R.id.colorTagCloudView);
        assertEquals(0, colors.getChildCount());
        for (String color : new String[]{"白色", "灰色"}) {
            type(sale, R.id.et_color, color);
            tap(sale, R.id.btn_add_color);
        }
        assertEquals(Arrays.asList("白色", "灰色"), texts(colors));
        colors.getChildAt(0).performClick(); // a tapped tag goes
        assertEquals(Collections.singletonList("灰色"), texts(colors));
        refused(sale, "请输入尺码");
        type(sale, R.id.et_size, "39");
        tap(sale, R.id.btn_add_size);
        refused(sale, "请输入最小起订数");
        type(sale, R.id.et_min_order_count, "2");
        refused(sale, "请输入预计发货周期");
        type(sale, R.id.et_expected_period, "3");
        // The price value is judged only after every required field is present, so a zero price is
        // reported last.
        refused(sale, "产品价格不能为0或者负数");
        type(sale, R.id.et_price, "-5");
        refused(sale, "产品价格不能为0或者负数");
        // 外贸 takes no price: it is sent as 0.0
        sale.findViewById(R.id.rb_type_wm).performClick();
        assertNull(sale.<TextView>findViewById(R.id.tvPrice).getCompoundDrawables()[0]);
        type(sale, R.id.et_price, "");
        tap(sale, R.id.btn_next);
        assertEquals(1, currentStep(edit));
        // With an empty price the product's price becomes "0.0", and the type becomes 1.
        assertEquals("0.0", edit.getProduct().getPrice());
        assertEquals(1, edit.getProduct().getType());

        View param = step(edit, ProductParamFragment.class);
        refused(param, "请输入鞋面材质");
        type(param, R.id.et_props_cover, "网面");
        refused(param, "请输入鞋底材质");
        type(param, R.id.et_props_bottom, "橡胶");
        refused(param, "请输入装箱数量");
        type(param, R.id.et_packing_instructions, "每箱12双");
        // "每箱12双" counts as 5 characters of the 500 allowed.
        assertEquals("5/500", param.<TextView>findViewById(R.id.tv_words_number).getText().toString());
        // The back button returns from step 1 to step 0.
        tap(param, R.id.btn_last);
        assertEquals(0, currentStep(edit));
    }

    @Test
    public void productMediaTakesNinePicturesAndOneVideoOfAtMostFiveMinutes() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        tap(main, R.id.btn_post_product);
        ProductEditActivity edit = next(main, ProductEditActivity.class);
        View media = fillSteps(edit, "MEDIA-1");
        refused(media, "请上传产品图");

        RecyclerView images = media.findViewById(R.id.recyclerViewImages);
        clickItem(images, 0, 0);
        String[] ten = new String[10];
        for (int i = 0; i < ten.length; i++) {
            ten[i] = "p" + i + ".png";
        }
        answerPicker(edit, picked(ten));
        // Ten pictures are picked but nine are kept: the list is capped at 9, and the add cell is
        // gone once it is full.
        waitFor(() -> images.getAdapter().getItemCount() == 9);
        waitUntilDone();
        PSMedia last = ((PSMediaAdapter) images.getAdapter()).getItem(8); // nine pictures, no cell to add more
        assertEquals("ffd8", magic(Uri.fromFile(new File(last.getLocalPath())))); // a PNG picked, a JPEG kept (compressed)
        clickItem(images, 8, R.id.btn_delete);
        // Deleting the ninth picture brings the add cell back at position 8, which has no item.
        assertNull(((PSMediaAdapter) images.getAdapter()).getItem(8));
        clickItem(images, 2, R.id.btn_zoom);
        PSMediaPreviewActivity preview = next(edit, PSMediaPreviewActivity.class);
        // Position 2 of the 8 remaining pictures is shown 1-based as "3/8".
        assertEquals("3/8", preview.<Toolbar>findViewById(R.id.toolbar).getTitle().toString());

        RecyclerView video = media.findViewById(R.id.recyclerViewVideo);
        clickItem(video, 0, 0);
        // 300001 ms is refused, while exactly 300000 ms is accepted below, so the limit includes
        // five minutes itself.
        answerPicker(edit, pickedVideo("long.mp4", 5 * 60 * 1000 + 1));
        assertEquals("视频时长不能超过5分钟", lastToast());
        assertNull(((PSMediaAdapter) video.getAdapter()).getItem(0));
        clickItem(video, 0, 0);
        answerPicker(edit, pickedVideo("five.mp4", 5 * 60 * 1000));
        waitFor(() -> ((PSMediaAdapter) video.getAdapter()).getItem(0) != null);
        waitUntilDone();
        // The kept item has media type 1, which this test expects for a video.
        assertEquals(1, ((PSMediaAdapter) video.getAdapter()).getItem(0).getMediaType());

        // the previewed video plays, stops while the screen is paused and goes on after
        clickItem(video, 0, R.id.btn_zoom);
        // A controller, so the player screen can be paused and resumed.
        ActivityController<PSMediaPreviewActivity> player = started(edit, PSMediaPreviewActivity.class);
        idle();
        View start = player.get().<CoverImageVideoPlayer>findViewById(R.id.videoView).getStartButton();
        // The start button is selected while the video plays.
        assertTrue(start.isSelected());
        player.pause();
        assertFalse(start.isSelected());
        player.resume();
        assertTrue(start.isSelected());
    }
}
