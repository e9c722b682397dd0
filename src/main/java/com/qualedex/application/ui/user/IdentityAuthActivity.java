/*
 * Collects a person's name, ID number, three ID card photos, up to six factory photos and one
 * license photo, then submits them for verification. Each photo slot opens the media picker after
 * a storage permission check, and onActivityResult copies the picked image to a local PSMedia off
 * the main thread before storing it in a field or adapter. The front card photo is uploaded right
 * away and sent to an ID card lookup, whose reply can prefill the name and number fields. On
 * submit, every photo is tagged and uploaded in one batch through FileUploadController. The
 * returned remote paths are then split back into groups by position and posted with the text
 * fields through UserTask.UploadAuthInfo.
 */
package com.qualedex.application.ui.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.FileUploadController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.base.StatusResult;
import com.qualedex.application.http.response.IDCardInfoResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaAdapter;
import com.qualedex.application.ui.common.PSMediaUtils;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.utils.RegexUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.RoundImageView;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdentityAuthActivity extends BaseActivity {

    /**
     * Limit for the factory photo grid; clickAddFactoryMedia subtracts the current count from it
     * to size each pick.
     */
    private static final int MAX_COUNT = 6;

    @BindView(R.id.layout_card_1)
    FrameLayout layoutCard1;
    @BindView(R.id.layout_card_2)
    FrameLayout layoutCard2;
    @BindView(R.id.layout_card_3)
    FrameLayout layoutCard3;
    @BindView(R.id.iv_card_1)
    RoundImageView ivCard1;
    @BindView(R.id.iv_card_2)
    RoundImageView ivCard2;
    @BindView(R.id.iv_card_3)
    RoundImageView ivCard3;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_cardNo)
    EditText etCardNo;
    @BindView(R.id.recyclerViewFactory)
    RecyclerView recyclerViewFactory;
    @BindView(R.id.recyclerViewLicense)
    RecyclerView recyclerViewLicense;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Front card photo, set only after the ID card lookup in httpRequestICardInfo finishes,
     * whether it succeeds or fails; submit refuses to run while it is null.
     */
    private PSMedia mAvatarPSMedia;
    /**
     * Back card and handheld card photos are stored as soon as the local copy is made and are only
     * uploaded on submit.
     */
    private PSMedia mBadgePSMedia;
    private PSMedia mHandlePSMedia;
    /**
     * Factory grid allows MAX_COUNT items and license grid allows one; submit reads their lists
     * directly.
     */
    private PSMediaAdapter mFactoryMediaAdapter;
    private PSMediaAdapter mLicenseMediaAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.user_indentity_auth_activity;
    }

    @Override
    protected int onBindMenuResId() {
        return R.menu.contact;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("资料管理");

        // Three equal square cards share the screen width after a 45 dp deduction, e.g. 1080 px
        // wide at 3x density gives (1080 - 135) / 3 = 315 px per side.
        int itemWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(45)) / 3;
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        layoutCard1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        // Only the middle card gets side margins, 7 dp on each side, so it forms the gaps between
        // the three cards.
        params2.rightMargin = UIUtils.dipToPx(7);
        params2.leftMargin = UIUtils.dipToPx(7);
        layoutCard2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        layoutCard3.setLayoutParams(params3);

        mFactoryMediaAdapter = new PSMediaAdapter(getActivity());
        mFactoryMediaAdapter.setDescribe(true);
        mFactoryMediaAdapter.setMaxCount(MAX_COUNT);
        mFactoryMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_zoom:
                        // Previews just the tapped image as a one-item list starting at index 0.
                        PSMedia psMedia = mFactoryMediaAdapter.getItem(position);

                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(psMedia.getLocalPath());
                        AppController.startImagePreviewActivity(getActivity(), paths, 0);
                        break;
                    case R.id.btn_delete:
                        mFactoryMediaAdapter.removeItem(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mFactoryMediaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position with no item is taken as the add tile, so tapping it opens the picker
                // and tapping an existing photo does nothing.
                PSMedia item = mFactoryMediaAdapter.getItem(position);
                if (item == null) {
                    clickAddFactoryMedia();
                }
            }
        });

        // Three columns to match the card row above, with nested scrolling off so the grid scrolls
        // with the page instead of on its own.
        recyclerViewFactory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewFactory.setHasFixedSize(true);
        recyclerViewFactory.setNestedScrollingEnabled(false);
        recyclerViewFactory.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewFactory.setAdapter(mFactoryMediaAdapter);

        mLicenseMediaAdapter = new PSMediaAdapter(getActivity());
        mLicenseMediaAdapter.setDescribe(true);
        // One slot only, so the add tile asks the picker for a single image in
        // clickAddLicenseMedia.
        mLicenseMediaAdapter.setMaxCount(1);
        mLicenseMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_zoom:
                        PSMedia psMedia = mLicenseMediaAdapter.getItem(position);

                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(psMedia.getLocalPath());
                        AppController.startImagePreviewActivity(getActivity(), paths, 0);
                        break;
                    case R.id.btn_delete:
                        mLicenseMediaAdapter.removeItem(position);
                        break;
                    default:
                        break;
                }
            }
        });
        mLicenseMediaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same add-tile rule as the factory grid: only a position with no item starts a
                // pick.
                PSMedia item = mLicenseMediaAdapter.getItem(position);
                if (item == null) {
                    clickAddLicenseMedia();
                }
            }
        });

        recyclerViewLicense.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewLicense.setHasFixedSize(true);
        recyclerViewLicense.setNestedScrollingEnabled(false);
        recyclerViewLicense.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewLicense.setAdapter(mLicenseMediaAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the same confirm dialog as the back key rather than closing at once.
        switch (item.getItemId()) {
            case android.R.id.home:
                clickBack();
                break;
            case R.id.action_contact:
                AppController.startContactActivity(getActivity());
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    /**
     * Request codes 88, 89 and 90 pick one image each for the three card slots and are matched in
     * onActivityResult.
     */
    @OnClick(R.id.layout_card_1)
    public void onLayoutCard1Clicked() {
        checkRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraActivity.PermissionCheckCallback() {
            @Override
            public void onPermissionsGranted(String[] permission) {
                // Single selection; onActivityResult reads only the first returned Uri for this
                // code.
                AppController.pickMedia(getActivity(), 1, 88);
            }

            @Override
            public void onPermissionDenied(String[] permission) {
                showToast("缺少相关权限，功能暂不可用");
            }
        });
    }

    @OnClick(R.id.layout_card_2)
    public void onLayoutCard2Clicked() {
        checkRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraActivity.PermissionCheckCallback() {
            @Override
            public void onPermissionsGranted(String[] permission) {
                AppController.pickMedia(getActivity(), 1, 89);
            }

            @Override
            public void onPermissionDenied(String[] permission) {
                showToast("缺少相关权限，功能暂不可用");
            }
        });
    }

    @OnClick(R.id.layout_card_3)
    public void onLayoutCard3Clicked() {
        checkRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraActivity.PermissionCheckCallback() {
            @Override
            public void onPermissionsGranted(String[] permission) {
                AppController.pickMedia(getActivity(), 1, 90);
            }

            @Override
            public void onPermissionDenied(String[] permission) {
                showToast("缺少相关权限，功能暂不可用");
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        // These lists are captured before validation and reused in the upload callback to know how
        // many results belong to each group.
        final List<PSMedia> factoryImageList = mFactoryMediaAdapter.getList();
        final List<PSMedia> licenseImageList = mLicenseMediaAdapter.getList();

        String upload_name = etUsername.getText().toString();
        String upload_id_card = etCardNo.getText().toString();
        if (TextUtils.isEmpty(upload_name)) {
            showToast("请输入姓名");
            return;
        }
        // The number must pass either of RegexUtils' two ID card checks, so one failing format
        // alone does not block submit.
        if (!RegexUtils.isIDCard15(upload_id_card) && !RegexUtils.isIDCard18(upload_id_card)) {
            showToast("请输入正确的身份证号");
            return;
        }
        // Checks run in a fixed order and stop at the first missing item, so the user sees one
        // toast at a time.
        if (mAvatarPSMedia == null) {
            showToast("请上传身份证正面照");
            return;
        }
        if (mBadgePSMedia == null) {
            showToast("请上传身份证背面照");
            return;
        }
        if (mHandlePSMedia == null) {
            showToast("请上传手持身份证照片");
            return;
        }
        if (factoryImageList.size() == 0) {
            showToast("请上传工厂照片");
            return;
        }
        if (licenseImageList.size() == 0) {
            showToast("请上传营业执照");
            return;
        }

        // The order added here decides result positions: the three card photos first, then factory
        // photos, then license photos.
        List<PSMedia> mediaList = new ArrayList<>();
        for (PSMedia psMedia : factoryImageList) {
            psMedia.setUploadType("factory");
        }
        for (PSMedia psMedia : licenseImageList) {
            psMedia.setUploadType("license");
        }
        // All three card photos share one upload type; they are told apart only by their position
        // in the list.
        mAvatarPSMedia.setUploadType("idcard");
        mBadgePSMedia.setUploadType("idcard");
        mHandlePSMedia.setUploadType("idcard");
        mediaList.add(mAvatarPSMedia);
        mediaList.add(mBadgePSMedia);
        mediaList.add(mHandlePSMedia);
        mediaList.addAll(factoryImageList);
        mediaList.addAll(licenseImageList);

        // Created per submit; the progress dialog it opens stays up through httpUpload and is
        // dismissed by that task's onFinish or by onUploadFailed here.
        FileUploadController controller = new FileUploadController();
        controller.setData(mediaList);
        controller.setUploadListener(new FileUploadController.UploadListener() {
            @Override
            public void onUploadStarted() {
                showProgressDialog();
            }

            @Override
            public void onUploadSucceed(List<PSMedia> mediaList) {
                // Results follow upload order: three ID card photos, then factory photos, then license photos
                String resultCardAvatar = mediaList.get(0).getRemotePath();
                String resultCardBadge = mediaList.get(1).getRemotePath();
                String resultCardHandle = mediaList.get(2).getRemotePath();
                List<String> resultFactoryList = new ArrayList<>();
                String resultLicense = null;

                // Example with two factory photos and one license photo: indices 0 to 2 are cards,
                // factory runs from 3 to 5 exclusive, license from 5 to 6 exclusive.
                int factoryIdx = 3;
                int factoryMaxIdx = factoryIdx + factoryImageList.size();
                for (int i = factoryIdx; i < factoryMaxIdx; i++) {
                    String remotePath = mediaList.get(i).getRemotePath();
                    resultFactoryList.add(remotePath);
                }
                int licenseIdx = factoryMaxIdx;
                int licenseMaxIdx = licenseIdx + licenseImageList.size();
                for (int i = licenseIdx; i < licenseMaxIdx; i++) {
                    // Keeps the last path in the range; with the license grid capped at one, that
                    // is its only photo.
                    resultLicense = mediaList.get(i).getRemotePath();
                }

                // Runs only on success, so a failed batch upload never posts the form.
                httpUpload(resultCardAvatar, resultCardBadge, resultCardHandle, resultFactoryList, resultLicense);
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                // Closes the dialog here because httpUpload, which would otherwise close it, is
                // never reached.
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
        controller.startUpload();
    }

    private void httpUpload(String avatar, String badge, String handle, List<String> factoryList, String license) {
        // The fields are read again at post time, so any edit made while photos were uploading is
        // what gets sent.
        String upload_name = etUsername.getText().toString();
        String upload_id_card = etCardNo.getText().toString();

        // Sends the text fields with the remote paths from the batch upload rather than the local
        // files.
        UserTask.UploadAuthInfo task = new UserTask.UploadAuthInfo(upload_name, upload_id_card, avatar, badge, handle, factoryList, license);
        task.setCallback(new SimpleCallback<StatusResult>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog opened when the photo upload started, on both success and
                // failure.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int status, String response) {
                showToast(response);
            }

            @Override
            public void onSuccess(StatusResult response) {
                // The activity closes only when the user confirms the success dialog.
                DialogUtils.createSimpleOkDialog(getActivity(), "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IdentityAuthActivity.this.finish();
                    }
                }, "", "资料已提交，请等待客服审核！").show();
            }
        });
        task.sendPost(this);
    }

    private void httpUploadCardAvatar(final PSMedia psMedia) {
        // Uploads the front card photo by itself as soon as it is picked so its remote path can be
        // passed to the ID card lookup.
        psMedia.setUploadType("idcard");
        final List<PSMedia> mediaList = new ArrayList<>();
        mediaList.add(psMedia);

        FileUploadController controller = new FileUploadController();
        controller.setData(mediaList);
        controller.setUploadListener(new FileUploadController.UploadListener() {
            @Override
            public void onUploadStarted() {
                showProgressDialog();
            }

            @Override
            public void onUploadSucceed(List<PSMedia> mediaList) {
                // Copies the remote path onto the caller's PSMedia, which is the object later
                // stored in mAvatarPSMedia and reused on submit.
                psMedia.setRemotePath(mediaList.get(0).getRemotePath());
                httpRequestICardInfo(psMedia);
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
        controller.startUpload();
    }

    private void httpRequestICardInfo(final PSMedia psMedia) {
        // Looks up card details from the uploaded image's remote path; the progress dialog from
        // the upload stays open until this call finishes.
        CommonTask.GetIDCardInfoTask task = new CommonTask.GetIDCardInfoTask(psMedia.getRemotePath());
        task.setCallback(new SimpleCallback<IDCardInfoResponse>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing in onFinish closes the dialog whatever the outcome of the lookup.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int status, String response) {
                // A failed lookup still keeps the photo and shows it; only the autofill of name
                // and number is skipped.
                mAvatarPSMedia = psMedia;
                ImageLoader.load(getActivity(), ivCard1, psMedia.getLocalPath());
            }

            @Override
            public void onSuccess(IDCardInfoResponse response) {
                // Overwrites whatever the user had typed with the values from the lookup.
                etUsername.setText(response.getName());
                etCardNo.setText(response.getIdcard_number());

                mAvatarPSMedia = psMedia;
                ImageLoader.load(getActivity(), ivCard1, psMedia.getLocalPath());
            }
        });
        task.sendPost(this);
    }

    private void clickBack() {
        // Cancel has no listener and just closes the dialog; only the confirm button finishes the
        // activity.
        DialogUtils.createSimpleOkCancelDialog(getActivity(),
                "取消", null, "确定返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IdentityAuthActivity.this.finish();
                    }
                }, "", "确定放弃认证？"
        ).show();
    }

    private void clickAddFactoryMedia() {
        // Asks only for the slots left, e.g. two photos already added leaves 6 - 2 = 4 to pick.
        int selectNum = MAX_COUNT - mFactoryMediaAdapter.getRealItemCount();
        AppController.pickMedia(getActivity(), selectNum, 91);
    }

    private void clickAddLicenseMedia() {
        // The license grid holds one photo, so the picker is always asked for one.
        int selectNum = 1;
        AppController.pickMedia(getActivity(), selectNum, 92);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only leaves the screen through the confirm dialog.
        clickBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on RESULT_OK; a cancelled pick or a null Uri list leaves the
        // existing photo in place.
        if (requestCode == 88 && resultCode == RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }

            // Copying the Uri to a local file runs on a background thread while the dialog blocks
            // input, then the result is applied on the UI thread.
            showProgressDialog();
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first Uri is used, since this slot was picked with a count of one.
                    final PSMedia psMedia = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris.get(0), false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The dialog closes here and httpUploadCardAvatar opens it again when
                            // its upload starts; the photo reaches mAvatarPSMedia only after the
                            // lookup.
                            httpUploadCardAvatar(psMedia);
                        }
                    });
                }
            });
        } else if (requestCode == 89 && resultCode == RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }

            showProgressDialog();
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    final PSMedia psMedia = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris.get(0), false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The back and handheld photos skip any upload at pick time and are
                            // stored straight into their fields.
                            mBadgePSMedia = psMedia;
                            ImageLoader.load(getActivity(), ivCard2, psMedia.getLocalPath());
                        }
                    });
                }
            });
        } else if (requestCode == 90 && resultCode == RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }
            showProgressDialog();
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    final PSMedia psMedia = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris.get(0), false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            mHandlePSMedia = psMedia;
                            ImageLoader.load(getActivity(), ivCard3, psMedia.getLocalPath());
                        }
                    });
                }
            });
        } else if (requestCode == 91 && resultCode == RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }

            showProgressDialog();
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    // The list overload copies every returned Uri, since the factory picker may
                    // return several.
                    final ArrayList<PSMedia> list = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris, false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // New photos are appended after the existing ones, and the grid is
                            // redrawn because addList is followed by an explicit notify.
                            mFactoryMediaAdapter.addList(list);
                            mFactoryMediaAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if (requestCode == 92 && resultCode == RESULT_OK) {
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }

            showProgressDialog();
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<PSMedia> list = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris, false, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The license grid appends in the same way; the picker for it was
                            // limited to one image.
                            mLicenseMediaAdapter.addList(list);
                            mLicenseMediaAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }
}
