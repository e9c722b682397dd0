package com.qualedex.component.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.qualedex.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity. onCreate sets the layout from onBindLayoutResId() (0 = none), then calls
 * initData(), initView() and initLoad() in that order.
 */
public abstract class LaraActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSION = 0x4c41;

    protected String TAG = getClass().getSimpleName();

    private PermissionCheckCallback mPermissionCheckCallback;
    private String[] mRequestedPermissions;
    // set when the base put up its toolbar frame; later setContentView calls fill it
    private ViewGroup mContentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = onBindLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // No layout and no content view of its own yet (it sets one later, e.g. in initLoad):
            // give it the toolbar now and put its content below it.
            LinearLayout frame = new LinearLayout(this);
            frame.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(R.layout.toolbar, frame, true);
            mContentContainer = new FrameLayout(this);
            frame.addView(mContentContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(frame);
        }
        initData();
        initView();
        initLoad();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mContentContainer == null) {
            super.setContentView(layoutResID);
            return;
        }
        mContentContainer.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        if (mContentContainer == null) {
            super.setContentView(view);
            return;
        }
        mContentContainer.removeAllViews();
        mContentContainer.addView(view);
    }

    /**
     * @return the layout to set, or 0 when the subclass sets its content itself
     */
    protected abstract int onBindLayoutResId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initLoad() {
    }

    /**
     * @return the options menu to inflate, or 0 for none
     */
    protected int onBindMenuResId() {
        return 0;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuResId = onBindMenuResId();
        if (menuResId != 0) {
            getMenuInflater().inflate(menuResId, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls back at once when every permission is granted; otherwise asks the user and calls back
     * from onRequestPermissionsResult. Denied ones are passed to onPermissionDenied.
     */
    public void checkRequestPermission(String[] permissions, PermissionCheckCallback callback) {
        String[] denied = deniedPermissions(this, permissions);
        if (denied.length == 0) {
            callback.onPermissionsGranted(permissions);
            return;
        }
        mPermissionCheckCallback = callback;
        mRequestedPermissions = permissions;
        ActivityCompat.requestPermissions(this, denied, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionCheckCallback == null) {
            return;
        }
        PermissionCheckCallback callback = mPermissionCheckCallback;
        String[] requested = mRequestedPermissions;
        mPermissionCheckCallback = null;
        mRequestedPermissions = null;
        dispatchPermissionResult(callback, requested, permissions, grantResults);
    }

    static String[] deniedPermissions(android.content.Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    static void dispatchPermissionResult(PermissionCheckCallback callback, String[] requested,
                                         String[] permissions, int[] grantResults) {
        // an interrupted request comes back empty: count everything asked for as denied
        if (grantResults.length == 0) {
            callback.onPermissionDenied(requested);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(requested);
        } else {
            callback.onPermissionDenied(denied.toArray(new String[0]));
        }
    }

    public interface PermissionCheckCallback {
        void onPermissionsGranted(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }
}
