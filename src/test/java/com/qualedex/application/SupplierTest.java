package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import com.qualedex.application.ui.product.ProductEditActivity;
import com.qualedex.application.ui.product.ProductManageActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.user.InvitationCodeActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        java.util.List<String> shown = texts(main.getWindow().getDecorView());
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
}
