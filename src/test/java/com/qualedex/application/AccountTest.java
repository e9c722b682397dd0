/*
 * Robolectric tests drive the app's account screens (login, registration, user centre, followed
 * lists, avatar, log out and account close) against a backend that the tests also call directly
 * over HTTP. Each test launches the app through the splash screen with start, or with a saved
 * session through startAs, then taps views and waits on shared helpers. It checks UserInfoManager
 * state, the fragments on show and the backend's own answers. Captcha and SMS codes are read from
 * BackendServer's records, so flows that need them can run to the end. Accounts are made with
 * random mobiles through register, and api, status and call send form-encoded requests with an
 * optional Bearer token.
 */
package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.CaptchaCodeDialog;
import com.qualedex.application.ui.dialog.CommonDialog;
import com.qualedex.application.ui.dialog.RegisterPrivacyAgreementTipsDialog;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.ui.login.LoginPwdFragment;
import com.qualedex.application.ui.login.RegisterActivity;
import com.qualedex.application.ui.login.SellerRegisterFragment;
import com.qualedex.application.ui.login.SmsLoginFragment;
import com.qualedex.application.ui.login.SupplierRegisterFragment;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.setting.AccountCloseApplyActivity;
import com.qualedex.application.ui.setting.AccountCloseVerifyActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.application.ui.supplier.SupplierDetailActivity;
import com.qualedex.application.ui.user.FollowedProductListActivity;
import com.qualedex.application.ui.user.FollowedSupplierListActivity;
import com.qualedex.application.ui.user.SellerCenterFragment;
import com.qualedex.application.ui.user.SupplierCenterFragment;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Accounts: SMS and password login, registration, user centre, followed lists, avatar, log out, account close. */
public class AccountTest extends AppTest {

    /**
     * Mobile of an account the backend already holds: the password test logs in with it and
     * 123456, and the SMS test reaches the seller centre with it.
     */
    private static final String SELLER = "13900000001";
    /**
     * Unseeded, so each run draws fresh mobiles in newMobile.
     */
    private static final Random RANDOM = new Random();
    /**
     * One client shared by every direct backend request made in call.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    // ---------------------------------------------------------------- the jobs

    @Test
    public void smsLoginStoresTheUserAndShowsTheSellerCentre() {
        // The first run of MainActivity goes through the splash screen with privacy already agreed
        // and no saved token, so the app starts as a guest.
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        View root = root(login);
        type(root, R.id.et_username, SELLER);
        click(root.findViewById(R.id.btn_sms_code));
        // The captcha dialog only appears once the SMS button has been tapped, so solveCaptcha
        // must follow that click.
        solveCaptcha(SELLER);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        TextView smsButton = root.findViewById(R.id.btn_sms_code);
        // The countdown starts at 59 seconds with the button disabled; advancing the clock by 1000
        // ms should step the label to 58.
        assertEquals("59秒后重新获取", smsButton.getText().toString());
        assertFalse(smsButton.isEnabled());
        idleFor(1000);
        assertEquals("58秒后重新获取", smsButton.getText().toString());

        // On the SMS login screen the et_password field takes the SMS code, which is read from the
        // backend's record for this mobile under the "login" type.
        type(root, R.id.et_password, BackendServer.lastSmsCode(SELLER, "login"));
        click(root.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals(SELLER, UserInfoManager.getInstance().getUserInfo().getMobile());
        // The username is also persisted under the "user_username" preference, apart from the
        // in-memory user info.
        assertEquals(SELLER, SharedPreferencesUtils.getString("user_username"));

        // Selecting the "me" tab while logged in shows the centre; the test then waits until the
        // mobile appears among the window's texts.
        showMe(main);
        waitFor(() -> texts(root(main)).contains(SELLER));
        assertNotNull(centre(main, SellerCenterFragment.class));
    }

    @Test
    public void passwordLoginSwitchesWithSmsLoginAndLogsIn() {
        // Toggles between the password and SMS fragments twice, then logs in with the password
        // fragment; shown() reports the first attached fragment after each switch.
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        click(root(login).findViewById(R.id.btn_login_pwd));
        waitFor(() -> shown(login) instanceof LoginPwdFragment);
        click(root(login).findViewById(R.id.btn_login_sms));
        waitFor(() -> shown(login) instanceof SmsLoginFragment);
        click(root(login).findViewById(R.id.btn_login_pwd));
        waitFor(() -> shown(login) instanceof LoginPwdFragment);

        type(root(login), R.id.et_username, SELLER);
        type(root(login), R.id.et_password, "123456");
        click(root(login).findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        showMe(main);
        waitFor(() -> centre(main, SellerCenterFragment.class) != null);
    }

    @Test
    public void sellerRegistersFromTheSmsLoginScreenAndIsLoggedIn() {
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        // The register button opens an action sheet; chooseRegistration taps the labelled item and
        // accepts the agreement, leaving the seller form on show.
        click(root(login).findViewById(R.id.btn_register));
        RegisterActivity register = chooseRegistration(login, "我是经销商注册");
        assertTrue(shown(register) instanceof SellerRegisterFragment);

        // A fresh random mobile, so the server does not refuse it as already registered.
        String mobile = newMobile();
        View root = root(register);
        type(root, R.id.et_phone, mobile);
        click(root.findViewById(R.id.btn_sms_code));
        solveCaptcha(mobile);
        // the app's answer, not the stand-in's record: the key arrives with the toast
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()) && !root.findViewById(R.id.btn_sms_code).isEnabled());
        // Registration reuses the "login" SMS type, so the code is looked up under "login" and not
        // under a registration type.
        type(root, R.id.et_sms_code, BackendServer.lastSmsCode(mobile, "login"));
        type(root, R.id.et_password, "abc123");
        type(root, R.id.et_invitation_code, "FZ2024");
        RecyclerView channels = root.findViewById(R.id.recyclerViewChannel);
        // Tapping channel item 1 selects its label; the later /me check shows that this item maps
        // to "store".
        click(item(channels, 1));
        assertTrue(item(channels, 1).findViewById(R.id.tv_label).isSelected());
        click(root.findViewById(R.id.btn_next));

        waitFor(register::isFinishing);
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals(mobile, UserInfoManager.getInstance().getUserInfo().getMobile());
        // UserInfoManager keeps the token with its "Bearer " prefix, while api adds that prefix
        // itself, so it is stripped here to avoid doubling it.
        assertEquals("store", api("GET", "api/v1/me", UserInfoManager.getInstance().getUserToken().replace("Bearer ", "")).get("sell_channel").getAsString());
        // A successful registration also finishes the LoginActivity that opened the register
        // screen.
        waitFor(login::isFinishing);
        showMe(main);
        // the inviting supplier is followed
        waitFor(() -> centre(main, SellerCenterFragment.class) != null && texts(root(main)).contains(mobile));
        // The invitation code ties the new seller to an inviting supplier, so the followed-brand
        // count starts at 1 without any explicit follow.
        assertEquals("1", main.<TextView>findViewById(R.id.tv_follow_brand_count).getText().toString());
    }

    @Test
    public void supplierRegistersFromThePasswordLoginScreenAndIsLoggedIn() {
        // Same flow as the seller case, but entered from the password fragment, showing that its
        // register button opens the same sheet.
        MainActivity main = start();
        LoginActivity login = openLogin(main);
        click(root(login).findViewById(R.id.btn_login_pwd));
        waitFor(() -> shown(login) instanceof LoginPwdFragment);
        click(root(login).findViewById(R.id.btn_register));
        RegisterActivity register = chooseRegistration(login, "我是供货商注册");
        assertTrue(shown(register) instanceof SupplierRegisterFragment);

        String mobile = newMobile();
        View root = root(register);
        type(root, R.id.et_phone, mobile);
        click(root.findViewById(R.id.btn_sms_code));
        solveCaptcha(mobile);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        type(root, R.id.et_sms_code, BackendServer.lastSmsCode(mobile, "login"));
        type(root, R.id.et_password, "abc123");
        type(root, R.id.et_company, "宁波新起点服饰");
        type(root, R.id.et_address, "浙江省宁波市海曙区1号");
        type(root, R.id.et_wechat, "nb_start");
        click(root.findViewById(R.id.btn_next));

        waitFor(register::isFinishing);
        // The server marks the new account as a supplier, and the supplier centre, not the seller
        // one, is then shown.
        assertTrue(UserInfoManager.getInstance().getUserInfo().isIs_supplier());
        waitFor(login::isFinishing);
        showMe(main);
        waitFor(() -> centre(main, SupplierCenterFragment.class) != null && texts(root(main)).contains(mobile));
        // A fresh supplier is shown with the unverified label.
        assertTrue(texts(root(main)).contains("未认证"));
    }

    @Test
    public void userCentreShowsTheLoginButtonToAGuestAndTheSupplierCentreAfterLogin() {
        MainActivity main = start();
        View loginButton = main.findViewById(R.id.btn_login);
        // A guest sees the login button, with the centre content hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_content).getVisibility());
        click(loginButton);
        // next() fails unless the tap started a LoginActivity, and it returns that activity.
        LoginActivity login = next(main, LoginActivity.class);

        click(root(login).findViewById(R.id.btn_login_pwd));
        waitFor(() -> shown(login) instanceof LoginPwdFragment);
        type(root(login), R.id.et_username, "13800000002");
        type(root(login), R.id.et_password, "123456");
        click(root(login).findViewById(R.id.btn_login));
        waitFor(login::isFinishing);

        showMe(main);
        // The centre for this account carries "WM2024"; waiting for it shows that the supplier's
        // data has loaded.
        waitFor(() -> centre(main, SupplierCenterFragment.class) != null && texts(root(main)).contains("WM2024"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_content).getVisibility());
        assertTrue(texts(root(main)).contains("已认证"));
        assertNull(centre(main, SellerCenterFragment.class));
        // the login button stays under the centre: a tap where it lies reaches the centre
        int[] at = new int[2];
        loginButton.getLocationInWindow(at);
        rearmClicks();
        // A synthetic down and up at the button's centre, in window coordinates, stands in for a
        // real tap on that spot.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root(main).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + loginButton.getWidth() / 2f, at[1] + loginButton.getHeight() / 2f, 0));
        }
        idleFor(0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Passing cases: nothing started, or anything except LoginActivity; the intent is put in
        // the failure message.
        assertTrue(String.valueOf(opened), opened == null || !LoginActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    @Test
    public void sellerCentreShowsTheAccountFromMeAndOpensSettings() {
        // A seller invited with "FZ2024" already follows one supplier; following supplier 2 below
        // brings the brand count to 2.
        String mobile = newSeller("FZ2024");
        String token = token(mobile);
        api("POST", "api/v1/fav_products", token, "art_num", "A1001");
        api("POST", "api/v1/fav_suppliers", token, "supplier_id", "2");
        MainActivity main = startAs(mobile);
        showMe(main);
        // The product count reaching 1 shows that the centre has loaded its counts, so the texts
        // read next are current.
        waitFor(() -> "1".equals(main.<TextView>findViewById(R.id.tv_follow_product_count).getText().toString()));
        JsonObject me = api("GET", "api/v1/me", token);
        List<String> shown = texts(root(main));
        assertTrue(shown.contains(mobile));
        // The join time is shown as a prefix followed by /me's created_at, taken verbatim.
        assertTrue(shown.contains("入驻时间:" + me.get("created_at").getAsString()));
        assertEquals("2", main.<TextView>findViewById(R.id.tv_follow_brand_count).getText().toString());

        click(main.findViewById(R.id.btn_setting));
        // next() asserts that the settings tap started SettingActivity.
        next(main, SettingActivity.class);
    }

    @Test
    public void changeAvatarUploadsThePickedImageInBothCentres() throws IOException {
        String seller = newSeller("");
        changeAvatar(startAs(seller), seller);
        // Logging out in memory before the second start, so startAs can set up the supplier's
        // session.
        UserInfoManager.getInstance().logout();
        String supplier = newSupplier();
        changeAvatar(startAs(supplier), supplier);
        // For a supplier, /me also carries the avatar inside the nested "supplier" object, and it
        // must point at the uploaded file too.
        assertTrue(api("GET", "api/v1/me", token(supplier)).getAsJsonObject("supplier").get("avatar").getAsString().contains("/files/avatar/"));
    }

    @Test
    public void followedProductsListOpensAndUnfollows() {
        String mobile = newSeller("");
        String token = token(mobile);
        // Follows product A1001 through the API before the app starts, so the list has exactly one
        // row.
        api("POST", "api/v1/fav_products", token, "art_num", "A1001");
        MainActivity main = startAs(mobile);
        showMe(main);
        click(main.findViewById(R.id.ll_follow_product));
        FollowedProductListActivity list = next(main, FollowedProductListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View row = item(rv, 0);
        List<String> shown = texts(row);
        assertTrue(shown.toString(), shown.contains("A1001"));
        // The row shows the art number, a supply-status label and a time prefixed with the
        // favourite-time label.
        assertTrue(shown.contains("正常供货"));
        assertTrue(shown.stream().anyMatch(s -> s.startsWith("收藏时间：")));

        click(row);
        // A row tap opens the product detail, with the art number as the "id" extra.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1001", detail.getStringExtra("id"));

        // Unfollowing from the row removes it from the adapter and from the server's list.
        click(row.findViewById(R.id.btn_cancel));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, api("GET", "api/v1/fav_products", token).getAsJsonArray("data").size());
    }

    @Test
    public void followedSuppliersListOpensAndUnfollowsButKeepsTheInvitingOne() {
        // The invitation makes this seller follow one supplier; the API follow of supplier 2 adds
        // a second, which the list shows first.
        String mobile = newSeller("FZ2024");
        String token = token(mobile);
        api("POST", "api/v1/fav_suppliers", token, "supplier_id", "2");
        MainActivity main = startAs(mobile);
        showMe(main);
        click(main.findViewById(R.id.ll_follow_brand));
        FollowedSupplierListActivity list = next(main, FollowedSupplierListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View latest = item(rv, 0);
        View inviting = item(rv, 1);
        assertTrue(texts(latest).contains("泉州外贸服饰有限公司"));
        assertTrue(texts(latest).stream().anyMatch(s -> s.startsWith("关注时间：")));
        // The most recent follow carries no main-supplier label; the inviting supplier's row shows
        // that label and hides its follow button, so it cannot be unfollowed here.
        assertEquals(View.GONE, latest.findViewById(R.id.tv_label).getVisibility());
        assertTrue(texts(inviting).contains("主供应商"));
        assertEquals(View.GONE, inviting.findViewById(R.id.btn_follow).getVisibility());

        click(latest);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SupplierDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A supplier row opens its detail page, with the supplier id as the "id" extra.
        assertEquals("2", detail.getStringExtra("id"));

        // Unfollowing the latest supplier leaves one row, the inviting one, both in the list and
        // on the server.
        click(latest.findViewById(R.id.btn_follow));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, api("GET", "api/v1/fav_suppliers", token).getAsJsonArray("data").size());
    }

    @Test
    public void logoutFromSettingsMakesTheUserAGuest() {
        MainActivity main = startAs(newSeller(""));
        showMe(main);
        waitFor(() -> centre(main, SellerCenterFragment.class) != null);
        click(main.findViewById(R.id.btn_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.btn_logout));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's text is checked through its decor view.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录账号吗？"));
        click(confirm.findViewById(R.id.dialog_btn_positive));

        waitFor(setting::isFinishing);
        assertFalse(UserInfoManager.getInstance().isLogin());
        // Logging out also clears the stored "user" preference, not just the in-memory session.
        assertNull(SharedPreferencesUtils.getString("user"));
        // a follow answered after the logout changes no counts (there is no user to count for)
        UserInfoManager.getInstance().followSupplier(true);
        UserInfoManager.getInstance().followProduct(false);
        // As a guest the centre content is hidden again and the seller centre fragment is gone.
        waitFor(() -> main.findViewById(R.id.ll_content).getVisibility() == View.GONE);
        assertNull(centre(main, SellerCenterFragment.class));
        click(main.findViewById(R.id.btn_login));
        // The login button works again after the logout.
        next(main, LoginActivity.class);
    }

    @Test
    public void accountCloseNeedsTheAgreementAndAnAqCodeThenLogsOut() {
        String mobile = newSeller("");
        MainActivity main = startAs(mobile);
        showMe(main);
        waitFor(() -> centre(main, SellerCenterFragment.class) != null);
        click(main.findViewById(R.id.btn_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.btn_cancellation));
        AccountCloseApplyActivity apply = next(setting, AccountCloseApplyActivity.class);

        // The agreement link opens a page whose "web_url" extra ends in "/agreement/aq".
        click(apply.findViewById(R.id.btn_close_agreement));
        assertTrue(shadowOf(apply).getNextStartedActivity().getStringExtra("web_url").endsWith("/agreement/aq"));
        click(apply.findViewById(R.id.btn_submit));
        // Submitting without ticking the box only toasts and starts no activity.
        assertEquals("请同意注销协议", lastToast());
        assertNull(shadowOf(apply).peekNextStartedActivity());
        apply.<CheckBox>findViewById(R.id.cb_close_agreement).setChecked(true);
        click(apply.findViewById(R.id.btn_submit));
        AccountCloseVerifyActivity verify = next(apply, AccountCloseVerifyActivity.class);
        // The verify screen shows the logged-in account's mobile.
        assertEquals(mobile, verify.<TextView>findViewById(R.id.tv_mobile).getText().toString());

        click(verify.findViewById(R.id.btn_sms_code));
        solveCaptcha(mobile);
        // Account close uses the "aq" SMS type, so the wait needs that record to exist as well as
        // the toast.
        waitFor(() -> BackendServer.lastSmsCode(mobile, "aq") != null && "验证码已发送，请注意查收".equals(lastToast()));
        type(root(verify), R.id.et_sms_code, BackendServer.lastSmsCode(mobile, "aq"));
        type(root(verify), R.id.et_reason, "不再使用");
        click(verify.findViewById(R.id.btn_submit));
        // "确定注销" is the left-hand button
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_negative));

        // After the close request succeeds, the app logs out and finishes both the verify and
        // settings screens.
        waitFor(() -> "注销申请已提交".equals(lastToast()));
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertTrue(verify.isFinishing() && setting.isFinishing());
        // The closed account can no longer get a token with its password; the server answers 401.
        assertEquals(401, status("POST", "api/v1/authorizations", null, "mobile", mobile, "password", "123456"));
    }

    // ---------------------------------------------------------------- the rules they rest on

    @Test
    public void smsLoginRefusesAWrongMobileAndShowsTheServersMessages() {
        LoginActivity login = openLogin(start());
        View root = root(login);
        // An empty mobile is refused locally; a short one is refused with another toast, and no
        // captcha dialog opens.
        click(root.findViewById(R.id.btn_sms_code));
        assertEquals("请输入手机号码", lastToast());
        type(root, R.id.et_username, "1380000");
        click(root.findViewById(R.id.btn_sms_code));
        assertEquals("请输入正确的手机号码", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CaptchaCodeDialog);

        type(root, R.id.et_username, SELLER);
        type(root, R.id.et_password, "1234");
        click(root.findViewById(R.id.btn_login));
        // Logging in before any code has been requested is refused locally, whatever is typed.
        assertEquals("请获取手机验证码", lastToast());

        // a wrong captcha is the server's to refuse
        click(root.findViewById(R.id.btn_sms_code));
        Dialog captcha = ShadowDialog.getLatestDialog();
        // an earlier test's code may still be on record: wait for this dialog's own captcha
        ImageView image = captcha.findViewById(R.id.checkCodeImageView);
        waitFor(() -> image.getDrawable() != null && BackendServer.lastCaptchaCode(SELLER) != null);
        // Any code other than the recorded one: "0000", unless that is the real code, in which
        // case "1111".
        String wrong = BackendServer.lastCaptchaCode(SELLER).equals("0000") ? "1111" : "0000";
        captcha.<EditText>findViewById(R.id.et_code).setText(wrong);
        click(captcha.findViewById(R.id.btn_submit));
        waitFor(() -> "wrong captcha code".equals(lastToast()));
        // After the server refuses the captcha, the SMS button is enabled again and no countdown
        // starts.
        assertTrue(root.findViewById(R.id.btn_sms_code).isEnabled());

        click(root.findViewById(R.id.btn_sms_code));
        solveCaptcha(SELLER);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        String code = BackendServer.lastSmsCode(SELLER, "login");
        // A three-digit code is refused locally before any request; a four-digit wrong code is
        // sent and refused by the server.
        type(root, R.id.et_password, "123");
        click(root.findViewById(R.id.btn_login));
        assertEquals("请输入正确的验证码", lastToast());
        // Picks a four-digit code that differs from the real one: "9999", or "9998" when the real
        // code is "9999".
        type(root, R.id.et_password, code.equals("9999") ? "9998" : "9999");
        click(root.findViewById(R.id.btn_login));
        waitFor(() -> "wrong verification code".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void passwordLoginShowsTheServersRefusal() {
        LoginActivity login = openLogin(start());
        click(root(login).findViewById(R.id.btn_login_pwd));
        waitFor(() -> shown(login) instanceof LoginPwdFragment);
        // The checks run in order: an empty mobile first, then an empty password, and only then
        // the server, which refuses the wrong password.
        click(root(login).findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", lastToast());
        type(root(login), R.id.et_username, SELLER);
        click(root(login).findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());
        type(root(login), R.id.et_password, "654321");
        click(root(login).findViewById(R.id.btn_login));
        waitFor(() -> "wrong mobile or password".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void sellerRegistrationChecksEachFieldAndShowsTheServersRefusal() {
        // Type 0 opens the seller form after the agreement; each submit() checks the toast for the
        // first field still missing.
        RegisterActivity register = openRegister(0);
        View root = root(register);
        submit(root, "请输入手机号码");
        type(root, R.id.et_phone, "13800000003");
        submit(root, "请获取手机验证码");
        click(root.findViewById(R.id.btn_sms_code));
        solveCaptcha("13800000003");
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        submit(root, "请输入短信验证码");
        type(root, R.id.et_sms_code, BackendServer.lastSmsCode("13800000003", "login"));
        submit(root, "请输入密码");
        type(root, R.id.et_password, "abc123");
        submit(root, "请选择销售渠道");
        // Channel item 0 satisfies the channel check; 13800000003 is then refused by the server as
        // already registered.
        click(item(root.findViewById(R.id.recyclerViewChannel), 0));
        click(root.findViewById(R.id.btn_next));
        waitFor(() -> "mobile already registered".equals(lastToast()));
        assertFalse(register.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void supplierRegistrationChecksTheCompanyFields() {
        // Type 1 opens the supplier form; the company name must not be all digits or all Latin
        // letters.
        RegisterActivity register = openRegister(1);
        View root = root(register);
        type(root, R.id.et_phone, "13800000003");
        click(root.findViewById(R.id.btn_sms_code));
        solveCaptcha("13800000003");
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        type(root, R.id.et_sms_code, BackendServer.lastSmsCode("13800000003", "login"));
        type(root, R.id.et_password, "abc123");
        submit(root, "请输入企业名称");
        type(root, R.id.et_company, "123456");
        submit(root, "企业名称不能是纯英文、纯数字");
        type(root, R.id.et_company, "abcdef");
        submit(root, "企业名称不能是纯英文、纯数字");
        // A name that mixes Chinese characters and a digit passes the company check.
        type(root, R.id.et_company, "广州皮具3厂");
        submit(root, "请输入地址");
        type(root, R.id.et_address, "广州");
        submit(root, "请输入微信号");
        type(root, R.id.et_wechat, "gz3");
        click(root.findViewById(R.id.btn_next));
        waitFor(() -> "mobile already registered".equals(lastToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void registrationFormWaitsForTheAgreement() {
        // Closing the tips dialog without agreeing leaves the activity with no form fragment
        // attached.
        RegisterActivity register = openRegisterWithoutAgreeing(0);
        Dialog tips = ShadowDialog.getLatestDialog();
        click(tips.findViewById(R.id.btn_close));
        waitFor(() -> !tips.isShowing());
        assertNull(shown(register));
    }

    @Test
    public void failedLogoutKeepsTheUserLoggedIn() {
        String mobile = newSeller("");
        MainActivity main = startAs(mobile);
        // the session ends on the server side first
        api("POST", "api/v1/logout", UserInfoManager.getInstance().getUserToken());
        showMe(main);
        click(main.findViewById(R.id.btn_setting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive));
        waitFor(() -> "please log in".equals(lastToast()));
        // A failed logout keeps the local session and leaves settings open.
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void accountCloseRequiresCodeAndReasonAndShowsAWrongCode() {
        String mobile = newSeller("");
        startAs(mobile);
        // Built directly, since the screen only needs the logged-in session that startAs set up.
        AccountCloseVerifyActivity verify = Robolectric.buildActivity(AccountCloseVerifyActivity.class).setup().get();
        // The local checks come first: an empty code, then an empty reason.
        click(verify.findViewById(R.id.btn_submit));
        assertEquals("请输入短信验证码", lastToast());
        type(root(verify), R.id.et_sms_code, "1234");
        click(verify.findViewById(R.id.btn_submit));
        assertEquals("请输入注销原因", lastToast());

        click(verify.findViewById(R.id.btn_sms_code));
        solveCaptcha(mobile);
        waitFor(() -> "验证码已发送，请注意查收".equals(lastToast()));
        String code = BackendServer.lastSmsCode(mobile, "aq");
        // A four-digit code other than the real "aq" one, picked as in the SMS login test.
        type(root(verify), R.id.et_sms_code, code.equals("9999") ? "9998" : "9999");
        type(root(verify), R.id.et_reason, "不再使用");
        click(verify.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_negative));
        waitFor(() -> "wrong verification code".equals(lastToast()));
        // A refused close leaves the user logged in.
        assertTrue(UserInfoManager.getInstance().isLogin());
    }

    // ---------------------------------------------------------------- helpers

    /** The app from its launcher, privacy already agreed; a guest unless a token is saved. */
    private static MainActivity start() {
        // These preferences let the splash screen skip the privacy and permission prompts; the
        // clock then moves 2000 ms and the test waits until the splash has started its next
        // activity.
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putInt("permissions_enable", 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    /** The app started with the session of an earlier login of this mobile. */
    private static MainActivity startAs(String mobile) {
        // Runs pending work first, then saves the token before launch, so the app starts logged in
        // and loads this mobile's user info.
        idleFor(0);
        UserInfoManager.getInstance().setUserToken(token(mobile));
        MainActivity main = start();
        assertEquals(mobile, UserInfoManager.getInstance().getUserInfo().getMobile());
        return main;
    }

    private static LoginActivity openLogin(MainActivity main) {
        // For a guest, picking the "me" tab starts LoginActivity instead of showing the centre.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        return next(main, LoginActivity.class);
    }

    private static void showMe(MainActivity main) {
        // Only for a logged-in user: the content becomes visible once the centre has loaded.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        waitFor(() -> main.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }

    /** The register sheet's item, then the agreement accepted: the registration form. */
    private static RegisterActivity chooseRegistration(Activity from, String choice) {
        // The sheet opened by the register button; every item whose text equals the choice is
        // clicked, and the sheet must then be closed.
        ActionSheetDialog sheet = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        ViewGroup items = sheet.findViewById(R.id.dialog_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(choice)) {
                click(items.getChildAt(i));
            }
        }
        assertFalse(sheet.isShowing());
        RegisterActivity register = next(from, RegisterActivity.class);
        agree(register);
        return register;
    }

    /** RegisterActivity from the Intent AppController.showRegisterDialog builds. */
    private static RegisterActivity openRegisterWithoutAgreeing(int type) {
        // TYPE 0 gives the seller form and 1 the supplier form; the tips dialog is shown as soon
        // as the activity is set up.
        Intent intent = new Intent(context(), RegisterActivity.class).putExtra("TYPE", type);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterPrivacyAgreementTipsDialog);
        return register;
    }

    private static RegisterActivity openRegister(int type) {
        RegisterActivity register = openRegisterWithoutAgreeing(type);
        agree(register);
        return register;
    }

    /**
     * The form fragment is attached only after btn_cancel is tapped on the tips dialog, which this
     * flow treats as accepting.
     */
    private static void agree(RegisterActivity register) {
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof RegisterPrivacyAgreementTipsDialog);
        assertNull(shown(register));
        click(tips.findViewById(R.id.btn_cancel));
        waitFor(() -> shown(register) != null);
    }

    /**
     * Taps "next" and expects the given local refusal toast at once, with no waiting.
     */
    private static void submit(View root, String refusal) {
        click(root.findViewById(R.id.btn_next));
        assertEquals(refusal, lastToast());
    }

    /**
     * The first fragment of the activity, or null when none is attached yet, such as before the
     * agreement is accepted.
     */
    private static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity activity) {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(0);
    }

    /** The child of the "me" tab's user centre, if it shows one of the given type. */
    private static <T> T centre(MainActivity main, Class<T> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * The decor view, so lookups and touch events cover the whole window.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Solves the captcha dialog that is showing, for the mobile it was drawn for. */
    private static void solveCaptcha(String mobile) {
        // Waits for both the captcha image and the backend's record, since both load
        // asynchronously after the dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CaptchaCodeDialog);
        ImageView image = dialog.findViewById(R.id.checkCodeImageView);
        waitFor(() -> image.getDrawable() != null && BackendServer.lastCaptchaCode(mobile) != null);
        dialog.<EditText>findViewById(R.id.et_code).setText(BackendServer.lastCaptchaCode(mobile));
        click(dialog.findViewById(R.id.btn_submit));
        // A correct code closes the dialog at once; the SMS request then continues on its own.
        assertFalse(dialog.isShowing());
    }

    /** Picks a PNG through the media picker's intent and waits for /me to carry the uploaded avatar. */
    private static void changeAvatar(MainActivity main, String mobile) throws IOException {
        showMe(main);
        // Storage permissions are granted so the avatar tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String before = UserInfoManager.getInstance().getUserInfo().getAvatar();
        click(main.findViewById(R.id.iv_avatar));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertSame(pick.intent, shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File png = new File(context().getFilesDir(), "picked.png");
        // A 16×16 RGB image is written as a PNG file and exposed through the app's FileProvider as
        // a content URI.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = FileProvider.getUriForFile(context(), "com.thyws.ipifa.fileProvider", png);
        // Robolectric can't hand out the provider's file descriptor (java.io is closed to it), so the bytes are served directly
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // Delivers the URI as the picker's RESULT_OK answer; the app then uploads it and refreshes
        // the user info until the avatar changes.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> !before.equals(UserInfoManager.getInstance().getUserInfo().getAvatar()));
        String avatar = UserInfoManager.getInstance().getUserInfo().getAvatar();
        assertTrue(avatar, avatar.contains("/files/avatar/"));
        // The app's stored avatar must equal the one /me returns for the account.
        assertEquals(avatar, api("GET", "api/v1/me", token(mobile)).get("avatar").getAsString());
    }

    // the backend, reached directly to prepare accounts and check what the app did

    private static String newMobile() {
        // "137" plus eight zero-padded digits always gives 11 digits; for example, a draw of 42
        // gives "13700000042".
        return "137" + String.format("%08d", RANDOM.nextInt(100_000_000));
    }

    private static String newSeller(String invite) {
        // An empty invite registers a seller without an inviting supplier; the channel is always
        // "eshop".
        return register("api/v1/users", "invite_code", invite, "sell_channel", "eshop");
    }

    private static String newSupplier() {
        return register("api/v1/suppliers", "company_name", "测试服饰", "company_address", "杭州", "wechat_account", "t1");
    }

    private static String register(String path, String... fields) {
        // Runs the same captcha and SMS steps as the app, reading both codes from BackendServer,
        // then registers with the password 123456 that token() uses.
        String mobile = newMobile();
        String captchaKey = api("POST", "api/v1/captchas", null, "mobile", mobile, "type", "register").get("captcha_key").getAsString();
        String smsKey = api("POST", "api/v1/verificationCodes", null, "mobile", mobile, "sms_type", "login",
                "captcha_key", captchaKey, "captcha_code", BackendServer.lastCaptchaCode(mobile)).get("key").getAsString();
        // Eight extra slots for the four shared pairs; newSupplier's six fields give a 14-entry
        // form.
        String[] form = new String[fields.length + 8];
        System.arraycopy(fields, 0, form, 0, fields.length);
        System.arraycopy(new String[]{"mobile", mobile, "password", "123456", "verification_key", smsKey,
                "verification_code", BackendServer.lastSmsCode(mobile, "login")}, 0, form, fields.length, 8);
        api("POST", path, null, form);
        return mobile;
    }

    private static String token(String mobile) {
        // Logs in with the fixed password set by register and returns the bare token, without the
        // Bearer prefix.
        return api("POST", "api/v1/authorizations", null, "mobile", mobile, "password", "123456").get("access_token").getAsString();
    }

    private static JsonObject api(String method, String path, String token, String... form) {
        try (Response response = call(method, path, token, form)) {
            // Any non-2xx answer fails the test with the path and message; the body must be a JSON
            // object.
            assertTrue(path + ": " + response.message(), response.isSuccessful());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int status(String method, String path, String token, String... form) {
        try (Response response = call(method, path, token, form)) {
            // Returns the status without asserting it, so refusals such as 401 can be checked.
            return response.code();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Response call(String method, String path, String token, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // The form is read as name/value pairs, so it must have an even number of entries.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path)
                .method(method, method.equals("GET") ? null : body.build());
        // A null token sends no Authorization header, as the captcha, SMS, register and login
        // calls need.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return HTTP.newCall(request.build()).execute();
    }
}
