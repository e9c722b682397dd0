package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.base.SimpleTask;
import com.qualedex.application.http.response.CaptchaCodeResponse;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.response.SmsCodeResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.ImagePreviewActivity;
import com.qualedex.application.ui.dialog.CommonDialog;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.dialog.ShareDialog;
import com.qualedex.application.ui.user.IdentityAuthActivity;
import com.qualedex.application.ui.user.IdentityAuthStateActivity;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.ProductEditActivity;
import com.qualedex.application.ui.product.ProductManageActivity;
import com.qualedex.application.ui.product.ProductManageFragment;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.user.InvitationCodeActivity;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendServer;

/** Supplier: centre, invitation, identity authentication, product management, publishing products. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    private static final String CERTIFIED = "13800000001";
    private static int sMobile = (int) (System.currentTimeMillis() % 100000);

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void guest() {
        UserInfoManager.getInstance().logout();
    }

    /** A backend call through the app's own task; fails the test on a failure answer. */
    @SuppressWarnings("unchecked")
    private static <T> T call(SimpleTask<T> task, Consumer<SimpleTask<T>> send) {
        Object[] out = new Object[2];
        task.setCallback(new SimpleCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out[0] = data;
                out[1] = "ok";
            }

            @Override
            public void onFailure(int code, String message) {
                out[1] = code + " " + message;
            }
        });
        send.accept(task);
        waitFor(() -> out[1] != null);
        assertEquals("ok", out[1]);
        return (T) out[0];
    }

    /** Logs in with the password login's task and stores token and user as the login screens do. */
    private static void login(String mobile) {
        LoginResponse r = call(new UserTask.Login(mobile, "123456"), t -> t.sendPost(SupplierTest.class));
        UserInfoManager.getInstance().setUserToken(r.getAccess_token());
        UserInfoManager.getInstance().setUserInfo(r.getUser());
    }

    /** Registers a new supplier (audit_state -2) through the registration tasks and logs it in. */
    private static String registerSupplier() {
        String mobile = "137" + String.format("%08d", 10000000 + (++sMobile) % 89999999);
        CaptchaCodeResponse captcha = call(new CommonTask.GetCaptchaCode(mobile, "register"), t -> t.sendPost(SupplierTest.class));
        SmsCodeResponse sms = call(new CommonTask.GetSmsCode(mobile, "login", captcha.getCaptcha_key(),
                BackendServer.lastCaptchaCode(mobile)), t -> t.sendPost(SupplierTest.class));
        call(new UserTask.RegisterSupplier(mobile, "123456", "新厂" + mobile, "浙江温州", "wx" + mobile, sms.getKey(),
                BackendServer.lastSmsCode(mobile, "login")), t -> t.sendPost(SupplierTest.class));
        login(mobile);
        return mobile;
    }

    /** The app from its launcher (privacy agreed), then the "me" tab: the supplier centre. */
    private static MainActivity startCentre() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putInt("permissions_enable", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash, MainActivity.class);
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        String mobile = UserInfoManager.getInstance().getUserInfo().getMobile();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(mobile) && main.findViewById(R.id.btn_share) != null);
        return main;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(600); // past ViewUtils' double-click cool-down
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text + " not in " + texts(root), view);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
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
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void certifiedSupplierCentreShowsProfileAndOpensItsScreens() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        int count = UserInfoManager.getInstance().getUserInfo().getSupplier().getStats().getProduct_count();
        String phone = UserSettingManager.getInstance().getServiceInfo().getService_phone();
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("已认证", "FZ2024", count + "款", "客服电话：" + phone)));

        click(main, R.id.btn_share);
        next(main, InvitationCodeActivity.class);
        click(main, R.id.btn_post_product);
        next(main, ProductEditActivity.class);
        click(main, R.id.btn_shop);
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        click(main, R.id.rl_product);
        next(main, ProductManageActivity.class);

        click(main, R.id.btn_contact_phone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().contains(phone));
        click(main, R.id.btn_copy_wechat);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserSettingManager.getInstance().getServiceInfo().getService_wechat_account(),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
    }

    @Test
    public void uncertifiedSupplierIsToldWhyInsteadOfOpeningScreens() {
        registerSupplier();
        MainActivity main = startCentre();
        assertTrue(texts(main.getWindow().getDecorView()).contains("未认证"));
        for (int id : new int[]{R.id.btn_share, R.id.btn_post_product, R.id.btn_shop, R.id.btn_manage_product}) {
            click(main, id);
            assertTrue(texts(dialogView()).contains("您资料未通过审核，暂不能执行此操作，如需要加快处理请联系客服!"));
            clickText(dialogView(), "确定");
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void invitationShowsCodeAndQrSavesItAndShares() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        click(main, R.id.btn_share);
        InvitationCodeActivity invite = next(main, InvitationCodeActivity.class);
        assertEquals("FZ2024", invite.<TextView>findViewById(R.id.tv_invitation_code).getText().toString());
        ImageView qr = invite.findViewById(R.id.iv_rcode);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        // Robolectric's media store writes through a file descriptor that this JVM won't open to it:
        // its first picture (id 1) goes to a stream here instead
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        shadowOf(invite.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        click(invite, R.id.btn_save);
        waitFor(() -> "图片已保存到相册".equals(lastToast()));
        assertTrue(saved.size() > 0);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.layout_bottom).getVisibility());

        click(invite, R.id.btn_invited_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.findViewById(R.id.tv_share_weixin).performClick();
        assertFalse(share.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
        click(main, R.id.rl_profile_manage);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        T opened = next(main, type);
        // started together with the main screen beneath it
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return opened;
    }

    /** The system picker's answer: content Uris of small files written here (PNG pictures, or other bytes). */
    private static Intent picked(String... names) {
        Intent data = new Intent();
        for (String name : names) {
            File file = new File(context().getCacheDir(), "picked/" + name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (name.endsWith(".png")) {
                    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.rgb(name.length() * 20, 90, 160));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    out.write(new byte[2048]);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            Uri uri = FileProvider.getUriForFile(context(), "com.thyws.ipifa.fileProvider", file);
            // Robolectric opens provider files through a descriptor this JVM won't open to it: read the file directly
            shadowOf(context().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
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
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
    }

    /** Waits until the screen's progress dialog (copying, uploading) is gone. */
    private static void waitUntilDone() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void clickItem(RecyclerView list, int position, int childId) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
    }

    @Test
    public void identityAuthenticationReadsTheCardUploadsAllAndIsThenPending() {
        registerSupplier();
        MainActivity main = startCentre();
        IdentityAuthActivity auth = openProfileManagement(main, IdentityAuthActivity.class);
        shadowOf(auth.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // the front is uploaded at once and read by the server
        auth.findViewById(R.id.layout_card_1).performClick();
        answerPicker(auth, picked("front.png"));
        EditText name = auth.findViewById(R.id.et_username);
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
        clickItem(factory, 0, 0);
        answerPicker(auth, picked("factory1.png", "factory2.png"));
        waitFor(() -> factory.getAdapter().getItemCount() == 3);
        RecyclerView license = auth.findViewById(R.id.recyclerViewLicense);
        clickItem(license, 0, 0);
        answerPicker(auth, picked("license.png"));
        waitFor(() -> license.getAdapter().getItemCount() == 1);

        click(auth, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(texts(dialogView()).contains("资料已提交，请等待客服审核！"));
        clickText(dialogView(), "确定");
        assertTrue(auth.isFinishing());

        // 资料管理 now shows the pending state with what was sent
        IdentityAuthStateActivity state = openProfileManagement(main, IdentityAuthStateActivity.class);
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_certification).getVisibility());
        assertEquals("如需加快审核，可以联系客服：" + UserSettingManager.getInstance().getServiceInfo().getService_phone(),
                state.<TextView>findViewById(R.id.tv_certification_service).getText().toString());
        assertEquals("张三", state.<TextView>findViewById(R.id.tv_username).getText().toString());
        assertEquals(3, state.<RecyclerView>findViewById(R.id.recyclerViewIDCard).getAdapter().getItemCount());
        assertEquals(2, state.<RecyclerView>findViewById(R.id.recyclerViewFactory).getAdapter().getItemCount());
        assertEquals(1, state.<RecyclerView>findViewById(R.id.recyclerViewLicense).getAdapter().getItemCount());
        clickItem(state.findViewById(R.id.recyclerViewLicense), 0, R.id.btn_zoom);
        ImagePreviewActivity preview = next(state, ImagePreviewActivity.class);
        assertEquals("1/1", preview.<TextView>findViewById(R.id.tv_indicator).getText().toString());
    }

    /** The refused state (a reviewer's verdict, which the stand-in never gives): comment and re-upload. */
    @Test
    public void refusedIdentityShowsTheCommentAndReopensTheForm() {
        login(CERTIFIED);
        String img = backend().baseUrl() + "img/";
        UserInfoManager.getInstance().setSupplierInfo(JSONUtils.parseObject("{\"name\":\"李四\",\"idcard_number\":\"110105491231002\","
                + "\"audit_state\":-1,\"audit_comment\":\"身份证照片模糊\",\"idcard_avatar_preview\":\"" + img + "a.png\","
                + "\"idcard_badge_preview\":\"" + img + "b.png\",\"idcard_handle_preview\":\"" + img + "c.png\","
                + "\"factory_pics_preview\":[\"" + img + "f1.png\",\"" + img + "f2.png\"],\"license_pics_preview\":\"" + img + "l.png\"}",
                SupplierInfo.class));
        IdentityAuthStateActivity state = Robolectric.buildActivity(IdentityAuthStateActivity.class,
                new Intent(context(), IdentityAuthStateActivity.class)).setup().get();
        assertEquals(View.VISIBLE, state.findViewById(R.id.ll_failed).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.ll_success).getVisibility());
        assertEquals("身份证照片模糊", state.<TextView>findViewById(R.id.tv_failed_msg).getText().toString());
        assertEquals(2, state.<RecyclerView>findViewById(R.id.recyclerViewFactory).getAdapter().getItemCount());
        clickItem(state.findViewById(R.id.recyclerViewFactory), 1, R.id.btn_zoom);
        Intent zoom = shadowOf(state).getNextStartedActivity();
        assertEquals(img + "f2.png", zoom.getStringArrayListExtra("image_urls").get(0));
        assertEquals(0, zoom.getIntExtra("image_selected_index", -1));

        TextView submit = state.findViewById(R.id.btn_submit);
        assertEquals("重新上传", submit.getText().toString());
        submit.performClick();
        next(state, IdentityAuthActivity.class);
        assertTrue(state.isFinishing());
    }

    @Test
    public void identityFormRefusesIncompleteInputAndAsksBeforeLeaving() {
        registerSupplier();
        IdentityAuthActivity auth = openProfileManagement(startCentre(), IdentityAuthActivity.class);
        EditText name = auth.findViewById(R.id.et_username);
        EditText number = auth.findViewById(R.id.et_cardNo);
        click(auth, R.id.btn_submit);
        assertEquals("请输入姓名", lastToast());
        name.setText("李四");
        number.setText("11010519491231002");
        click(auth, R.id.btn_submit);
        assertEquals("请输入正确的身份证号", lastToast());
        number.setText("110105491231002");
        click(auth, R.id.btn_submit);
        assertEquals("请上传身份证正面照", lastToast());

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
            if (f instanceof ProductManageFragment && f.requireArguments().getInt("status") == status) {
                RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
                waitFor(() -> list.getAdapter().getItemCount() > 0);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return list;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static int rowOf(RecyclerView list, String supplierArtNum) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (texts(list.findViewHolderForAdapterPosition(i).itemView).contains(supplierArtNum)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void productManagementShowsBothTabsAndOpensEditorAndDetail() {
        login(CERTIFIED);
        MainActivity main = startCentre();
        click(main, R.id.btn_manage_product);
        ProductManageActivity manage = next(main, ProductManageActivity.class);
        TabLayout tabs = manage.findViewById(R.id.tabLayout);
        assertEquals("在售", tabs.getTabAt(0).getText().toString());
        assertEquals("已下架", tabs.getTabAt(1).getText().toString());

        RecyclerView on = tab(manage, 1);
        List<String> auditing = texts(on.findViewHolderForAdapterPosition(rowOf(on, "FZ-109")).itemView);
        assertTrue(auditing.toString(), auditing.containsAll(java.util.Arrays.asList("审核中", "61.00", "下架")));
        assertTrue(texts(on.findViewHolderForAdapterPosition(rowOf(on, "FZ-110")).itemView).contains("审核失败：图片不清晰，请重新上传"));
        RecyclerView off = tab(manage, 0);
        assertTrue(texts(off.findViewHolderForAdapterPosition(rowOf(off, "FZ-108")).itemView).contains("上架"));

        clickItem(on, rowOf(on, "FZ-102"), R.id.btn_edit);
        waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null);
        ProductEditActivity edit = next(manage, ProductEditActivity.class);
        assertEquals("FZ-102", edit.<EditText>findViewById(R.id.et_number).getText().toString());
        assertEquals("49.00", edit.<EditText>findViewById(R.id.et_price).getText().toString());

        clickItem(on, rowOf(on, "FZ-102"), 0);
        Intent detail = shadowOf(manage).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1002", detail.getStringExtra("id"));
    }

    /** Posts a product as the logged-in supplier through the app's task (pictures the stand-in draws). */
    private static Product post(String supplierArtNum) {
        List<String> image = Collections.singletonList(backend().baseUrl() + "img/" + supplierArtNum + ".png");
        return call(new ProductTask.PostProduct(supplierArtNum, "20.00", Collections.singletonList("黑色"), Collections.singletonList("40"),
                "网面", "橡胶", 1, 1, 1, "10", "", "3", "20", "", image, null, 0), t -> t.sendPost(SupplierTest.class));
    }

    private static int total(String supplierId, int state) {
        return call(new ProductTask.GetSuppliersProductList(1, supplierId, state), t -> t.sendGet(SupplierTest.class)).getMeta().getTotal();
    }

    @Test
    public void productsPutOnAndOffSaleReloadBothTabs() {
        login("13800000003");
        String id = UserInfoManager.getInstance().getUserInfo().getSupplier().getId();
        // two pages on sale (page 2 loaded) and one product off sale
        List<String> added = new ArrayList<>();
        while (total(id, 1) < 12) {
            added.add(post("PM-" + added.size()).getArt_num());
        }
        if (total(id, 0) == 0) {
            call(new ProductTask.OffSaleProduct(added.get(0)), t -> t.sendPost(SupplierTest.class));
        }
        int onSale = total(id, 1);
        MainActivity main = startCentre();
        click(main, R.id.btn_manage_product);
        ProductManageActivity manage = next(main, ProductManageActivity.class);
        RecyclerView on = tab(manage, 1);
        assertEquals(10, on.getAdapter().getItemCount());
        ((SmartRefreshLayout) on.getParent()).autoLoadMore();
        waitFor(() -> on.getAdapter().getItemCount() == onSale);

        // 上架 from the off-sale tab reloads the on-sale tab from its first page
        RecyclerView off = tab(manage, 0);
        String wasOff = texts(off.findViewHolderForAdapterPosition(0).itemView).get(0);
        clickItem(off, 0, R.id.btn_on);
        waitFor(() -> on.getAdapter().getItemCount() != onSale && on.getAdapter().getItemCount() > 0);
        waitUntilDone();
        assertEquals(10, on.getAdapter().getItemCount());
        assertEquals(-1, rowOf(off, wasOff));

        // 下架 asks first, then the off-sale tab shows it
        clickItem(on, 0, R.id.btn_on);
        assertTrue(texts(dialogView()).contains("确定要下架该产品吗？"));
        String takenOff = texts(on.findViewHolderForAdapterPosition(0).itemView).get(0);
        clickText(dialogView(), "确定");
        waitFor(() -> rowOf(off, takenOff) >= 0);
        waitUntilDone();
        assertEquals(onSale, total(id, 1));

        for (String artNum : added) { // the products made here leave the public lists again
            if (call(new ProductTask.GetProductDetail(artNum), t -> t.sendGet(SupplierTest.class)).getState() == 1) {
                call(new ProductTask.OffSaleProduct(artNum), t -> t.sendPost(SupplierTest.class));
            }
        }
    }
}
