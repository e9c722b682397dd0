/*
 * Keeps the app Context in a static field and builds main-thread posting, background execution,
 * and resource, display and clipboard lookups on it. Main-thread work goes through one Handler
 * bound to the main looper. Background work goes to one cached pool that creates threads as needed
 * and reuses idle ones.
 */
package com.qualedex.component.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide UI helpers. init(Context) must run first, at application start, before anything
 * calls getContext().
 */
public final class UIUtils {

    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private UIUtils() {
    }

    public static void init(Context context) {
        // The application context lives as long as the process, so holding it in a static field
        // keeps no screen alive. The fallback covers a context whose getApplicationContext is
        // null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Safe from any thread.
     */
    public static void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread. Running the task
        // inline there keeps its order with the surrounding main-thread code.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        // This always posts, even from the main thread, because the delay needs the message queue.
        sHandler.postDelayed(runnable, delayMillis);
    }

    public static void runOnAsyncThread(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static int getDisplayWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dipToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when that
        // resource is absent.
        int resId = sContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? sContext.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(sContext, colorResId);
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return sContext.getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return sContext.getResources().getStringArray(resId);
    }

    public static void copyTextToClip(String text) {
        ClipboardManager cm = (ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
