/*
 * Robolectric tests of the LaraActivity and LaraFragment base classes. They check the order in
 * which the bases call the subclass hooks (layout id, initData, initView, initLoad), the toolbar
 * that comes with an activity that has no layout, handling of the home menu item, and how
 * checkRequestPermission calls back with or without a system permission request. The test
 * subclasses record every hook call, and whether the layout's views could be found at that moment,
 * in lists that the tests compare after Robolectric drives the lifecycle.
 */
package com.qualedex.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.app.LaraFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain framework Application runs, so no app-specific startup code takes part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaraComponentRobolectricTest {

    /** Records the order of the base's steps and what each step could see. */
    public static class OrderActivity extends LaraActivity {
        /**
         * Each entry names a hook and, for data and view, whether the layout's message view could
         * already be found.
         */
        final List<String> steps = new ArrayList<>();
        /**
         * Each entry is the outcome word followed by the permission names that the callback
         * received.
         */
        final List<String[]> callbacks = new ArrayList<>();

        @Override
        protected int onBindLayoutResId() {
            steps.add("layout");
            return R.layout.status_layout_empty;
        }

        @Override
        protected void initData() {
            // "data:true" in the expected steps shows that the layout is already set when initData
            // runs.
            steps.add("data:" + (findViewById(R.id.status_empty_message) != null));
        }

        @Override
        protected void initView() {
            steps.add("view:" + (findViewById(R.id.status_empty_message) != null));
        }

        @Override
        protected void initLoad() {
            steps.add("load");
        }

        /**
         * Each call returns a new callback, but all of them write to the same list, so the test
         * can count how often and when callbacks fire.
         */
        LaraActivity.PermissionCheckCallback recorder() {
            return new LaraActivity.PermissionCheckCallback() {
                @Override
                public void onPermissionsGranted(String[] permissions) {
                    callbacks.add(prepend("granted", permissions));
                }

                @Override
                public void onPermissionDenied(String[] permissions) {
                    callbacks.add(prepend("denied", permissions));
                }
            };
        }
    }

    /** No layout: sets its content late, after using the toolbar, as ContentActivity does. */
    public static class LateContentActivity extends LaraActivity {
        Toolbar toolbar;

        @Override
        protected int onBindLayoutResId() {
            // Returning 0 means the subclass binds no layout; the test expects the base to supply
            // a view with id R.id.toolbar anyway.
            return 0;
        }

        @Override
        protected void initView() {
            toolbar = findViewById(R.id.toolbar);
            // The toolbar is set here, before the content exists, so the base has to provide it
            // before initView runs.
            setSupportActionBar(toolbar);
        }

        @Override
        protected void initLoad() {
            toolbar.setTitle("详情");
            // Content set at this point must end up below the toolbar, so both the toolbar and the
            // message view remain findable.
            setContentView(R.layout.status_layout_empty);
        }
    }

    public static class OrderFragment extends LaraFragment {
        final List<String> steps = new ArrayList<>();
        View seenInInitView;

        @Override
        protected int onBindLayoutResId() {
            return R.layout.status_layout_empty;
        }

        @Override
        protected void initData() {
            // mRootView is already inflated when initData runs.
            steps.add("data:" + (mRootView != null));
        }

        @Override
        protected void initView() {
            steps.add("view");
            seenInInitView = findViewById(R.id.status_empty_message);
        }

        @Override
        protected void initLoad() {
            // "load:true" shows that getView is still null during initLoad, so all three hooks run
            // while the view is being created, before the fragment manager has the view.
            steps.add("load:" + (getView() == null));
        }

        View root() {
            return mRootView;
        }
    }

    /**
     * Puts head in front of rest in a new array; for example ("granted", {CAMERA}) gives
     * {"granted", CAMERA}, and an empty rest gives just {head}.
     */
    private static String[] prepend(String head, String[] rest) {
        String[] all = new String[rest.length + 1];
        all[0] = head;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    @Test
    public void activitySetsLayoutThenRunsDataViewLoadAndHandlesMenuHome() {
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity activity = controller.get();
        // The layout is bound first, then initData, initView and initLoad run once each, in that
        // order.
        assertEquals(List.of("layout", "data:true", "view:true", "load"), activity.steps);
        assertSame(activity, activity.getActivity());

        // The home item counts as handled and finishes the activity.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityWithoutLayoutGetsToolbarAndLaterContentBelowIt() {
        LateContentActivity activity = Robolectric.buildActivity(LateContentActivity.class).setup().get();
        assertNotNull(activity.toolbar);
        assertSame(activity.toolbar, activity.findViewById(R.id.toolbar));
        assertNotNull(activity.findViewById(R.id.status_empty_message));
        assertEquals("详情", activity.toolbar.getTitle().toString());
    }

    /**
     * The extra under which the system permission request intent carries the names it asks for and
     * the answer carries them back.
     */
    private static final String EXTRA_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** Answers the pending system permission request the way the system does. */
    private static String[] answer(Activity activity, int... results) {
        // The pending permission request shows up as the next activity started for result; the
        // answer returns the same names with one result code per name, in the same order.
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(EXTRA_NAMES);
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(EXTRA_NAMES, asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return asked;
    }

    @Test
    public void permissionCallbackFiresAtOnceWhenGrantedElseAfterTheAnswer() {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

        // CAMERA is granted up front, so the first check needs no request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.checkRequestPermission(new String[]{Manifest.permission.CAMERA}, activity.recorder());
        assertArrayEquals(new String[]{"granted", Manifest.permission.CAMERA}, activity.callbacks.get(0));
        // With every permission already held, the callback fires at once and no request is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // only the missing one is asked for; the callback waits for the answer
        activity.checkRequestPermission(both, activity.recorder());
        // Still one entry: the callback does not fire while a request is pending.
        assertEquals(1, activity.callbacks.size());
        // The answer carries one code because only one permission was asked for.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, answer(activity, PackageManager.PERMISSION_DENIED));
        // A denial reports only the permission that was asked for and refused.
        assertArrayEquals(new String[]{"denied", Manifest.permission.READ_PHONE_STATE}, activity.callbacks.get(1));

        activity.checkRequestPermission(both, activity.recorder());
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // Once the asked permission is granted, the callback lists every permission passed in,
        // including the one that was already held.
        assertArrayEquals(prepend("granted", both), activity.callbacks.get(2));
        // a stray second answer calls nobody
        activity.onRequestPermissionsResult(0x4c41, new String[0], new int[0]);
        // The count stays at 3, so no callback is kept after the first one has fired.
        assertEquals(3, activity.callbacks.size());
    }

    @Test
    public void fragmentInflatesRootBeforeInitStepsOncePerView() {
        OrderActivity host = Robolectric.buildActivity(OrderActivity.class).setup().get();
        OrderFragment fragment = new OrderFragment();
        // commitNow runs the transaction before it returns, so the fragment's hooks have run
        // before the checks below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(List.of("data:true", "view", "load:true"), fragment.steps);
        // The root that the base inflates is the same view the fragment manager reports.
        assertSame(fragment.getView(), fragment.root());
        assertTrue(fragment.seenInInitView instanceof TextView);
        assertSame(fragment.seenInInitView, fragment.getView().findViewById(R.id.status_empty_message));

        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Detaching and attaching destroys the view and builds it again, and the three hooks run
        // again: 3 + 3 = 6.
        assertEquals(6, fragment.steps.size());
    }
}
