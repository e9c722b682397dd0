/*
 * Drives the app's launch under Robolectric in three cases: a first launch through the privacy
 * dialog and the permission request into the home screen, a refusal of the agreement, and a launch
 * with a saved token that the backend turns down. Each test builds its own SplashActivity. The
 * splash screen uses two stored preferences, privacy_agreement and permissions_enable. The first
 * test watches the screen set them, and the last test presets both so the launch goes straight to
 * the token check.
 */
package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.login.LoginActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The start: privacy agreement, permissions, service info, the main screen; a saved token checked at launch. */
public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAgreesAndOpensHomeWithBackendContent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Agreeing through the dialog's submit button is what stores privacy_agreement as true,
        // and that leads on to the permission request below.
        privacy.findViewById(R.id.btn_submit).performClick();
        assertTrue(SharedPreferencesUtils.getBoolean("privacy_agreement"));

        // storage and phone state are asked for once
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Both permissions are answered as denied, yet permissions_enable still becomes 1. The
        // flag therefore marks the question as asked, whatever the answer was.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(1, SharedPreferencesUtils.getInt("permissions_enable", 0));

        // The splash screen moves on only after a delay, so the clock is advanced 2000 ms before
        // MainActivity is expected.
        idleFor(2000);
        MainActivity main = next(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The home list is filled asynchronously. The wait ends once more than 12 items are bound,
        // and the test takes that as the backend content having arrived before it reads texts.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 12);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("飞织专区"));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("45.00")));

        // a guest's "me" tab opens the login screen
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.me);
        next(main, LoginActivity.class);
    }

    @Test
    public void disagreeingEndsTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesUtils.getBoolean("privacy_agreement"));
    }

    @Test
    public void rejectedSavedTokenFallsBackToGuest() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putInt("permissions_enable", 1);
        // The token is stored as if a session had been saved, but the backend refuses it. The
        // launch must clear the login, toast, and still reach the main screen.
        UserInfoManager.getInstance().setUserToken("Bearer expired");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        // The token check delays the navigation past the splash timer, so the test polls until an
        // activity has been started.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals("please log in", lastToast());
        next(splash, MainActivity.class);
    }
}
