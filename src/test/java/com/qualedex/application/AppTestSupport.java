package com.qualedex.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.response.LoginResponse;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.manager.UserInfoManager;

/**
 * The app's tests run against the backend stand-in, started once in this JVM (sandbox), with the
 * base URL setting pointed at it before the app's classes load.
 */
public final class AppTestSupport {

    private static BackendServer sBackend;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (sBackend == null) {
            try {
                sBackend = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ipifa.base.url", sBackend.baseUrl());
        }
        return sBackend;
    }

    /** Runs the main looper until the condition holds, waiting for OkHttp's answers in between. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // where the request or the stand-in waits
                Thread.getAllStackTraces().forEach((thread, stack) -> {
                    System.err.println(thread);
                    for (StackTraceElement frame : stack) {
                        System.err.println("\tat " + frame);
                    }
                });
                throw new AssertionError("timed out waiting (last toast: " + lastToast() + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Moves the main looper's clock on (postDelayed work). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Starts the activity that `from` started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** Starts it as next() does, keeping its controller to pause, resume or recreate it. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, for asserting what a screen shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks as a user does, then idles the main looper. Butterknife lets one click through until a task it
     * posts runs; a task left queued when a test ends is dropped, so its guard is re-armed first.
     */
    public static void click(View view) {
        rearmClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ButterKnife's click debouncer take the next click (its re-arming task may have been dropped). */
    public static void rearmClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs a seed or registered user in by password and stores the answer as the login screens do. */
    public static void login(String mobile) {
        boolean[] done = {false};
        UserTask.Login request = new UserTask.Login(mobile, "123456");
        request.setCallback(new SimpleCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                UserInfoManager.getInstance().setUserToken(response.getAccess_token());
                UserInfoManager.getInstance().setUserInfo(response.getUser());
                UserInfoManager.getInstance().login();
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(message);
            }
        });
        request.sendPost(AppTestSupport.class);
        waitFor(() -> done[0]);
    }

    /** Types into the EditText with that id under root. */
    public static void type(View root, int id, String text) {
        root.<android.widget.EditText>findViewById(id).setText(text);
    }

    /** The item view at an adapter position, scrolled to and laid out (a holder exists only after layout). */
    public static View item(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
