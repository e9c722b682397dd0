package com.qualedex.application;

import static com.qualedex.application.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the backend stand-in, then the app under Robolectric from its launcher,
 * printing each screen it reaches and what it shows. Not part of the test run (the name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startBackend() {
        System.out.println("backend stand-in at " + backend().baseUrl());
    }

    @Test
    public void run() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy agreement is the latest dialog Robolectric recorded, so this lookup must
        // come right after setup and before any other dialog opens.
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("SplashActivity, privacy agreement", privacy.getWindow().getDecorView().getRootView());
        privacy.findViewById(R.id.btn_submit).performClick();
        System.out.println("-> agree; permissions asked: "
                + String.join(", ", shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Answers the last permission request as the system would, with a result array granting
        // two entries.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Moves the looper clock on two seconds so work the splash screen posted with a delay can
        // run; next() fails unless MainActivity has been started by then.
        idleFor(2000);
        MainActivity main = next(splash, MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        show("MainActivity, home tab", main);
    }

    private static void show(String screen, Activity activity) {
        show(screen, activity.getWindow().getDecorView());
    }

    private static void show(String screen, android.view.View root) {
        System.out.println("== " + screen);
        for (String text : texts(root)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
