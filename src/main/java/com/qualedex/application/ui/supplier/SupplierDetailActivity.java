/*
 * Shows one supplier's storefront: a header with logo, name, verification badge and follow button,
 * with that supplier's products embedded below. The supplier id arrives as the "id" intent extra.
 * It feeds both the product fragment and the detail request. The detail response is kept in
 * mSupplier and drives the header. The follow button sends a follow or unfollow request depending
 * on that state. Each success updates mSupplier, UserInfoManager and the button together. A
 * contact menu item opens the contact screen.
 */
package com.qualedex.application.ui.supplier;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.SupplierTask;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.model.Supplier;
import com.qualedex.application.model.UserInfo;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;

/**
 * 店铺首页
 */
public class SupplierDetailActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.btn_follow)
    Button btnFollow;

    /**
     * Stays null until the detail request succeeds; the follow click handler ignores taps until
     * then.
     */
    private Supplier mSupplier;
    /**
     * Taken from the "id" intent extra; it is null if the launching intent did not include that
     * extra.
     */
    private String mId;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.supplier_detail_activity;
    }

    @Override
    protected int onBindMenuResId() {
        return R.menu.contact;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("店铺首页");
        // The product fragment is attached before the detail request, so the product list loads on
        // its own regardless of whether the header request succeeds.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, SupplierProductFragment.newInstance(mId)).commit();
        httpRequestDetail();
    }

    private void updateUI(Supplier supplier) {
        mSupplier = supplier;

        tvTitle.setText(supplier.getCompany_name());
        ImageLoader.load(getActivity(), ivLogo, supplier.getAvatar());

        updateAuthStateUI(supplier.getAudit_state());

        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Login is checked first, so the user info is only read when a session exists. Logged-in
        // suppliers get no follow button; everyone else sees the follow state from the response.
        if (UserInfoManager.getInstance().isLogin() && userInfo.isIs_supplier()) {
            btnFollow.setVisibility(View.GONE);
        } else {
            updateFollowUI(supplier.isSupplierFav());
        }
    }

    private void updateAuthStateUI(int audit_state) {
        // Only state 1 counts as verified; any other value, including 0 or an unknown code, gets
        // the unverified label and grey style.
        if (audit_state == 1) {
            tvAuthStatus.setText("已认证");
            tvAuthStatus.setTextColor(UIUtils.getColor(R.color.common_theme));
            tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_fbeee6);
        } else {
            tvAuthStatus.setText("未认证");
            tvAuthStatus.setTextColor(UIUtils.getColor(R.color.c_666666));
            tvAuthStatus.setBackgroundResource(R.drawable.bg_corner_gray_f6);
        }
    }

    private void updateFollowUI(boolean followed) {
        // A followed supplier shows an "unfollow" label in grey; an unfollowed one shows "follow"
        // in the theme colour.
        if (followed) {
            btnFollow.setText("取消关注");
            btnFollow.setTextColor(UIUtils.getColor(R.color.c_666666));
            btnFollow.setBackgroundResource(R.drawable.bg_corner24_white_border_gray);
        } else {
            btnFollow.setText("关注");
            btnFollow.setTextColor(UIUtils.getColor(R.color.common_theme));
            btnFollow.setBackgroundResource(R.drawable.bg_corner24_white_border_theme);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact) {
            AppController.startContactActivity(getActivity());
        }
        // Every item, including the contact action, still reaches super, so the base class handles
        // its own items as well.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_follow)
    public void onViewClicked() {
        // Login is checked before mSupplier, so a logged-out user is sent to login even before the
        // details have loaded.
        if (!UserInfoManager.getInstance().isLogin()) {
            startLoginActivity();
            return;
        }

        if (mSupplier == null) {
            return;
        }

        // The current local follow state chooses the request: followed leads to a DELETE unfollow,
        // otherwise a POST follow.
        if (mSupplier.isSupplierFav()) {
            httpRequestUnFollowed();
        } else {
            httpRequestFollow();
        }
    }

    private void httpRequestDetail() {
        SupplierTask.GetSupplierDetail request = new SupplierTask.GetSupplierDetail(mId);
        request.setCallback(new SimpleCallback<Supplier>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Supplier data) {
                updateUI(data);
            }
        });
        request.sendGet(this);
    }

    private void httpRequestFollow() {
        SupplierTask.FollowSupplier request = new SupplierTask.FollowSupplier(mSupplier.getId());
        request.setCallback(new SimpleCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                // Local state changes only after the server confirms. On failure only a toast is
                // shown, and the button keeps its label.
                mSupplier.setSupplierFav(true);
                UserInfoManager.getInstance().followSupplier(mSupplier.isSupplierFav());
                updateFollowUI(mSupplier.isSupplierFav());
            }
        });
        request.sendPost(this);
    }

    private void httpRequestUnFollowed() {
        SupplierTask.UnFollowSupplier request = new SupplierTask.UnFollowSupplier(mSupplier.getId());
        request.setCallback(new SimpleCallback<String>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                // Mirrors the follow path with false, keeping mSupplier, UserInfoManager and the
                // button label in step.
                mSupplier.setSupplierFav(false);
                UserInfoManager.getInstance().followSupplier(mSupplier.isSupplierFav());
                updateFollowUI(mSupplier.isSupplierFav());
            }
        });
        request.sendDelete(this);
    }
}
