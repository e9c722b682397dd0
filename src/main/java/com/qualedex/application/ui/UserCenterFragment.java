/*
 * Shows the user center. When logged in, it hosts a supplier or seller child fragment in a
 * container; when logged out, it hides the container and wires up the login button. updateView
 * makes that choice from UserInfoManager and runs once at load, then again on every login-change
 * event from the app-scoped view model. The observer is registered with observeForever, so it must
 * be removed by hand in onDestroyView.
 */
package com.qualedex.application.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.qualedex.application.R;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserInfoViewModel;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.user.SellerCenterFragment;
import com.qualedex.application.ui.user.SupplierCenterFragment;

public class UserCenterFragment extends BaseFragment {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_content)
    FrameLayout ll_content;

    private UserInfoViewModel mUserInfoViewModel;
    /**
     * Holds the child fragment now shown, or null when logged out, so that the logged-out path can
     * remove it.
     */
    private Fragment fragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.user_center_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        mUserInfoViewModel = AppUIKit.getAppScopeViewModel(UserInfoViewModel.class);
        mUserInfoViewModel.loginChangedLiveData().observeForever(mUserInfoObserver);

        updateView();
    }

    private Observer<Object> mUserInfoObserver = data -> {
        updateView();
    };

    private void updateView() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (UserInfoManager.getInstance().isLogin()) {
            // A new child is created on every call, and replace swaps out whatever the container
            // held.
            if (UserInfoManager.getInstance().getUserInfo().isIs_supplier()) {
                fragment = new SupplierCenterFragment();
            } else {
                fragment = new SellerCenterFragment();
            }

            ll_content.setVisibility(View.VISIBLE);
            transaction.replace(R.id.ll_content, fragment);
            // Allowing state loss lets a login change that arrives after the state was saved still
            // commit.
            transaction.commitAllowingStateLoss();
        } else {
            ll_content.setVisibility(View.GONE);
            if (fragment != null) {
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();

                fragment = null;
            }

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoginActivity();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUserInfoViewModel.loginChangedLiveData().removeObserver(mUserInfoObserver);
    }
}
