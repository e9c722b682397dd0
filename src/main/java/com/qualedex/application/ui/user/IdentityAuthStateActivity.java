/*
 * Shows the supplier's submitted identity-auth material and its review outcome, read once from the
 * cached SupplierInfo when the screen loads. Three IdentityAuthMediaAdapter grids are filled with
 * ID card images, factory pictures and licence pictures. In each grid, zoom opens a one-image
 * preview of the tapped item's remote URL, and the factory and licence grids also remove an item
 * on delete. The audit state then picks which of the success, in-review and failed panels is
 * visible. Only the failed state rewires the submit button, which opens IdentityAuthActivity and
 * closes this screen.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.manager.UserInfoManager;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.utils.IpifaUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdentityAuthStateActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_cardNo)
    TextView tvCardNo;
    @BindView(R.id.recyclerViewIDCard)
    RecyclerView recyclerViewIDCard;
    @BindView(R.id.recyclerViewFactory)
    RecyclerView recyclerViewFactory;
    @BindView(R.id.recyclerViewLicense)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.tv_certification_service)
    TextView tvCertificationService;
    @BindView(R.id.tv_failed_msg)
    TextView tvFailedMsg;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Kept as fields because the child-click listeners look items up by adapter position.
     */
    private IdentityAuthMediaAdapter mIDCardMediaAdapter;
    private IdentityAuthMediaAdapter mFactoryMediaAdapter;
    private IdentityAuthMediaAdapter mLicenseMediaAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.user_indentity_auth_state_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("资料管理");
        UserInfoManager.getInstance().getUserInfo();
        // Every view below is filled from this one read; the screen does not read the supplier
        // info again while it stays open.
        SupplierInfo supplierInfo = UserInfoManager.getInstance().getSupplierInfo();
        tvUsername.setText(supplierInfo.getName());
        tvCardNo.setText(supplierInfo.getIdcard_number());

        mIDCardMediaAdapter = new IdentityAuthMediaAdapter(getActivity());
        // Three entries in a fixed order (avatar, badge and handle previews), so grid positions 0
        // to 2 follow those getters.
        List<String> list = new ArrayList<>();
        list.add(supplierInfo.getIdcard_avatar_preview());
        list.add(supplierInfo.getIdcard_badge_preview());
        list.add(supplierInfo.getIdcard_handle_preview());
        mIDCardMediaAdapter.setList(IpifaUtils.imageUrlToPSMediaList(list));
        mIDCardMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_zoom:
                        // The preview gets a single-element list and start index 0, so it shows
                        // only the tapped image, not the rest of the grid.
                        PSMedia media = mIDCardMediaAdapter.getItem(position);
                        ArrayList<String> mediaList = new ArrayList<>();
                        mediaList.add(media.getRemoteUrl());
                        AppController.startImagePreviewActivity(getActivity(), mediaList, 0);
                        break;
                }
            }
        });

        // Three columns match the adapter's cell side of one third of the display width. Nested
        // scrolling is off, so the grid does not scroll on its own inside the page.
        recyclerViewIDCard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewIDCard.setHasFixedSize(true);
        recyclerViewIDCard.setNestedScrollingEnabled(false);
        recyclerViewIDCard.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewIDCard.setAdapter(mIDCardMediaAdapter);

        mFactoryMediaAdapter = new IdentityAuthMediaAdapter(getActivity());
        mFactoryMediaAdapter.setList(IpifaUtils.imageUrlToPSMediaList(supplierInfo.getFactory_pics_preview()));
        mFactoryMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Removal changes only this adapter's list; the supplier info and the
                        // other grids are untouched.
                        mFactoryMediaAdapter.removeItem(position);
                        break;
                    case R.id.btn_zoom:
                        PSMedia media = mFactoryMediaAdapter.getItem(position);
                        ArrayList<String> mediaList = new ArrayList<>();
                        mediaList.add(media.getRemoteUrl());
                        AppController.startImagePreviewActivity(getActivity(), mediaList, 0);
                        break;
                }
            }
        });
        recyclerViewFactory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewFactory.setHasFixedSize(true);
        recyclerViewFactory.setNestedScrollingEnabled(false);
        recyclerViewFactory.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewFactory.setAdapter(mFactoryMediaAdapter);

        mLicenseMediaAdapter = new IdentityAuthMediaAdapter(getActivity());
        List<String> licenseList = new ArrayList<>();
        // One licence preview URL, so the licence grid starts with a single cell.
        licenseList.add(supplierInfo.getLicense_pics_preview());
        mLicenseMediaAdapter.setList(IpifaUtils.imageUrlToPSMediaList(licenseList));
        mLicenseMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        mLicenseMediaAdapter.removeItem(position);
                        break;
                    case R.id.btn_zoom:
                        PSMedia media = mLicenseMediaAdapter.getItem(position);
                        ArrayList<String> mediaList = new ArrayList<>();
                        mediaList.add(media.getRemoteUrl());
                        AppController.startImagePreviewActivity(getActivity(), mediaList, 0);
                        break;
                }
            }
        });
        recyclerViewLicense.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewLicense.setHasFixedSize(true);
        recyclerViewLicense.setNestedScrollingEnabled(false);
        recyclerViewLicense.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewLicense.setAdapter(mLicenseMediaAdapter);

        // A state other than -1, 0 or 1 matches no case, which leaves panel visibility and the
        // submit button as the layout defines them.
        switch (supplierInfo.getAudit_state()) {
            case -1: { // 认证失败
                llSuccess.setVisibility(View.GONE);
                llCertification.setVisibility(View.GONE);
                llFailed.setVisibility(View.VISIBLE);
                tvFailedMsg.setText(supplierInfo.getAudit_comment());
                btnSubmit.setText("重新上传");
                // Finishing right after startActivity means Back from the upload screen does not
                // return to this state view.
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), IdentityAuthActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            }
            case 0: { // 认证中
                llSuccess.setVisibility(View.GONE);
                llCertification.setVisibility(View.VISIBLE);
                // The service phone is read from UserSettingManager at load time and inserted at
                // %s.
                tvCertificationService.setText(String.format("如需加快审核，可以联系客服：%s", UserSettingManager.getInstance().getServiceInfo().getService_phone()));
                llFailed.setVisibility(View.GONE);
                break;
            }
            case 1: { // 认证成功
                llSuccess.setVisibility(View.VISIBLE);
                llCertification.setVisibility(View.GONE);
                llFailed.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    protected int onBindMenuResId() {
        return R.menu.contact;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so the event is consumed even for ids not handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_contact:
                AppController.startContactActivity(getActivity());
                break;
        }
        return true;
    }
}
