/*
 * Base fragment that inflates the subclass layout on each onCreateView, runs the init hooks, and
 * offers a permission request that answers through a callback. checkRequestPermissions stores the
 * callback and the full requested list, then asks only for the permissions not yet granted.
 * onRequestPermissionsResult hands both to LaraActivity.dispatchPermissionResult, so the fragment
 * and the activity share one granted/denied rule. Only one request is kept at a time: a second
 * call before the answer replaces the stored callback.
 */
package com.qualedex.component.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment. Each view creation inflates onBindLayoutResId() into mRootView, then calls
 * initData(), initView() and initLoad() in that order.
 */
public abstract class LaraFragment extends Fragment {

    /**
     * This code differs from the activity's, so each onRequestPermissionsResult handles only its
     * own requests.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x4c46;

    protected String TAG = getClass().getSimpleName();

    protected View mRootView;

    private PermissionCheckCallback mPermissionCheckCallback;
    private String[] mRequestedPermissions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(onBindLayoutResId(), container, false);
        initData();
        initView();
        initLoad();
        return mRootView;
    }

    protected abstract int onBindLayoutResId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initLoad() {
    }

    /**
     * Looks in mRootView, so it works inside initView() too, before getView() is set.
     */
    protected <T extends View> T findViewById(int id) {
        // Returns null before the first onCreateView has run.
        return mRootView == null ? null : mRootView.<T>findViewById(id);
    }

    /**
     * Same contract as LaraActivity.checkRequestPermission.
     */
    public void checkRequestPermissions(String[] permissions, PermissionCheckCallback callback) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        String[] denied = LaraActivity.deniedPermissions(requireContext(), permissions);
        if (denied.length == 0) {
            // When everything is already granted, the caller's full array is passed straight back
            // and no request is made.
            callback.onPermissionsGranted(permissions);
            return;
        }
        mPermissionCheckCallback = callback;
        mRequestedPermissions = permissions;
        requestPermissions(denied, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionCheckCallback == null) {
            return;
        }
        // The fields are cleared before dispatch, so a callback that starts a new request stores
        // its own state without it being wiped afterwards.
        PermissionCheckCallback callback = mPermissionCheckCallback;
        String[] requested = mRequestedPermissions;
        mPermissionCheckCallback = null;
        mRequestedPermissions = null;
        LaraActivity.dispatchPermissionResult(callback, requested, permissions, grantResults);
    }

    /**
     * A fragment-specific name for the callback type; any instance is also a LaraActivity
     * callback.
     */
    public interface PermissionCheckCallback extends LaraActivity.PermissionCheckCallback {
    }
}
