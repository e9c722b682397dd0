package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Accounts: SMS and password login, registration, user centre, followed lists, avatar, log out, account close. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String SELLER = "13900000001";

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Before
    public void guest() {
        UserInfoManager.getInstance().logout();
    }

    /** The app from its launcher, privacy already agreed, as a guest (or with the token saved at login). */
    private static MainActivity start() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putInt("permissions_enable", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    private static LoginActivity openLogin(MainActivity main) {
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        return next(main, LoginActivity.class);
    }

    private static void type(android.view.View root, int id, String text) {
        root.<EditText>findViewById(id).setText(text);
    }

    /** Solves the captcha dialog that is showing, for the mobile it was drawn for. */
    private static void solveCaptcha(String mobile) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CaptchaCodeDialog);
        ImageView image = dialog.findViewById(R.id.checkCodeImageView);
        waitFor(() -> image.getDrawable() != null && BackendServer.lastCaptchaCode(mobile) != null);
        dialog.<EditText>findViewById(R.id.et_code).setText(BackendServer.lastCaptchaCode(mobile));
        dialog.findViewById(R.id.btn_submit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void smsLoginStoresTheUserAndShowsTheSellerCentre() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        android.view.View root = login.getWindow().getDecorView();
        type(root, R.id.et_username, SELLER);
        root.findViewById(R.id.btn_sms_code).performClick();
        solveCaptcha(SELLER);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        TextView smsButton = root.findViewById(R.id.btn_sms_code);
        assertEquals("59秒后重新获取", smsButton.getText().toString());
        assertFalse(smsButton.isEnabled());
        idleFor(1000);
        assertEquals("58秒后重新获取", smsButton.getText().toString());

        type(root, R.id.et_password, BackendServer.lastSmsCode(SELLER, "login"));
        root.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals(SELLER, UserInfoManager.getInstance().getUserInfo().getMobile());

        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(SELLER));
        assertTrue(texts(main.getWindow().getDecorView()).contains("关注的厂家"));
    }
}
