/*
 * Edits the images and video of the product held by the enclosing ProductEditActivity, then
 * uploads the media and submits the product. Two PSMediaAdapter grids, capped at nine images and
 * one video, are filled from the product's current URLs in initLoad. They grow through media
 * picker results handled in onActivityResult and shrink through their delete buttons. Pressing
 * next runs clickSend, which uploads every item with FileUploadController, writes the resulting
 * URLs back into the shared Product and hands it to httpRequestSubmit. That method creates the
 * product with POST when it has no art number and updates it with PUT otherwise.
 */
package com.qualedex.application.ui.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.FileUploadController;
import com.qualedex.application.http.base.SimpleCallback;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.common.PSMedia;
import com.qualedex.application.ui.common.PSMediaAdapter;
import com.qualedex.application.ui.common.PSMediaUtils;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.utils.IpifaUtils;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品上传(图片、视频)
 */
public class ProductMediaParamFragment extends BaseFragment {

    /**
     * Image cap. It also sets how many more images the picker may return.
     */
    private static final int MAX_COUNT = 9;

    @BindView(R.id.recyclerViewImages)
    RecyclerView recyclerViewImages;
    @BindView(R.id.recyclerViewVideo)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;

    private PSMediaAdapter mImageMediaAdapter;
    private PSMediaAdapter mVideoMediaAdapter;

    @Override
    protected void initLoad() {
        // The host activity must be a ProductEditActivity. Its Product is the shared object this
        // fragment reads here and writes in clickSend.
        Product product = ((ProductEditActivity) getActivity()).getProduct();

        List<PSMedia> imageList = IpifaUtils.imageUrlToPSMediaList(product.getIndex_images());
        List<PSMedia> videoList = new ArrayList<>();
        // An existing video becomes one remote PSMedia entry. With no video URL, the video list
        // starts empty.
        if (!TextUtils.isEmpty(product.getVideo())) {
            PSMedia psMedia = new PSMedia();
            psMedia.setRemoteUrl(product.getVideo());
            psMedia.setMimeType(FileUtils.getFileMimeTypeFromUrl(product.getVideo()));
            psMedia.setMediaType(PSMedia.VIDEO);
            // The upload type is set here, but clickSend sets it again on every item before
            // uploading.
            psMedia.setUploadType("video");
            videoList.add(psMedia);
        }

        mImageMediaAdapter = new PSMediaAdapter(getActivity());
        mImageMediaAdapter.setDescribe(true);
        mImageMediaAdapter.setList(imageList);
        mImageMediaAdapter.setMaxCount(MAX_COUNT);
        mImageMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Delete removes the entry from the adapter only. The product itself changes only
                // when clickSend's upload succeeds.
                if (view.getId() == R.id.btn_delete) {
                    mImageMediaAdapter.removeItem(position);
                } else if (view.getId() == R.id.btn_zoom) {
                    List<PSMedia> list = mImageMediaAdapter.getList();
                    AppController.startPSMediaPreviewActivity(getActivity(), list, position);
                }
            }
        });
        mImageMediaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a position with no item opens the picker. Existing media respond only
                // through their child buttons.
                if (mImageMediaAdapter.getItem(position) == null) {
                    clickAddImageMedia();
                }
            }
        });
        recyclerViewImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewImages.setHasFixedSize(true);
        recyclerViewImages.setNestedScrollingEnabled(false);
        recyclerViewImages.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewImages.setAdapter(mImageMediaAdapter);

        mVideoMediaAdapter = new PSMediaAdapter(getActivity());
        mVideoMediaAdapter.setList(videoList);
        mVideoMediaAdapter.setDescribe(true);
        // One video at most. clickAddVideoMedia also asks the picker for a single item.
        mVideoMediaAdapter.setMaxCount(1);
        mVideoMediaAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                if (view.getId() == R.id.btn_delete) {
                    mVideoMediaAdapter.removeItem(position);
                } else if (view.getId() == R.id.btn_zoom) {
                    List<PSMedia> list = mVideoMediaAdapter.getList();
                    AppController.startPSMediaPreviewActivity(getActivity(), list, position);
                }
            }
        });
        mVideoMediaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mVideoMediaAdapter.getItem(position) == null) {
                    clickAddVideoMedia();
                }
            }
        });
        recyclerViewVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewVideo.setHasFixedSize(true);
        recyclerViewVideo.setNestedScrollingEnabled(false);
        recyclerViewVideo.addItemDecoration(new GridItemDecoration(getActivity(), 3, 15, false));
        recyclerViewVideo.setAdapter(mVideoMediaAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.product_edit_media_param;
    }

    @OnClick({R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_last:
                // Back only notifies the host with message 1. It sends nothing to the server and
                // leaves the grids' contents as they are.
                if (mOnFragmentMessageListener != null)
                    mOnFragmentMessageListener.onFragmentMessage(1, null);
                break;
            case R.id.btn_next:
                clickSend();
                break;
        }
    }

    /**
     * 添加产品图
     */
    private void clickAddImageMedia() {
        // Requests only the remaining capacity: with 4 images present, the picker may return up to
        // 5. Request code 91 must match the check in onActivityResult.
        AppController.pickMedia(this, MAX_COUNT - mImageMediaAdapter.getRealItemCount(), 91);
    }

    /**
     * 添加产品视频
     */
    private void clickAddVideoMedia() {
        // Request code 92 routes the result to the video grid in onActivityResult.
        AppController.pickMediaVideo(this, 1, 92);
    }

    /**
     * 上传图片、视频后提交产品
     */
    private void clickSend() {
        final List<PSMedia> imageList = mImageMediaAdapter.getList();       //产品图列表
        final List<PSMedia> videoList = mVideoMediaAdapter.getList();       //产品视频

        // At least one image is required; the video is optional.
        if (imageList.size() == 0) {
            showToast("请上传产品图");
            return;
        }

        final List<PSMedia> psMediaList = new ArrayList<>();
        for (PSMedia psMedia : imageList) {
            // Upload types are reassigned on every send, so picked items and items loaded from
            // URLs are tagged the same way before upload.
            psMedia.setUploadType("img");
        }
        for (PSMedia psMedia : videoList) {
            psMedia.setUploadType("video");
        }
        // Images go first, then videos, in one list handed to the uploader.
        psMediaList.addAll(imageList);
        psMediaList.addAll(videoList);

        FileUploadController controller = new FileUploadController();
        controller.setData(psMediaList);
        controller.setUploadListener(new FileUploadController.UploadListener() {
            @Override
            public void onUploadStarted() {
                // The progress dialog stays up through the submit request. It is dismissed in that
                // request's onFinish, or in onUploadFailed if the upload fails.
                showProgressDialog();
            }

            @Override
            public void onUploadSucceed(List<PSMedia> psMediaList) {
                // Writes into the same Product the activity holds, so the new URLs stay on it even
                // if the submit request then fails.
                Product product = ((ProductEditActivity) getActivity()).getProduct();
                List<String> indexImages = new ArrayList<>();
                List<String> videos = new ArrayList<>();
                for (PSMedia psMedia : psMediaList) {
                    String url;
                    // A remote path is preferred over the remote URL when present. The video entry
                    // built in initLoad has only a URL set.
                    if (!TextUtils.isEmpty(psMedia.getRemotePath())) {
                        url = psMedia.getRemotePath();
                    } else {
                        url = psMedia.getRemoteUrl();
                    }
                    // 0 为图片，其余为视频
                    if (psMedia.getMediaType() == PSMedia.IMAGE) {
                        indexImages.add(url);
                    } else {
                        videos.add(url);
                    }
                }
                product.setIndex_images(indexImages);
                // Only the first video is used. With no video, the product's earlier one is cleared.
                product.setVideo(videos.size() > 0 ? videos.get(0) : null);

                // The submit runs only from the upload success callback, so it never starts while
                // an upload is still pending or after an upload failure.
                httpRequestSubmit(product);
            }

            @Override
            public void onUploadFailed(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
        controller.startUpload();
    }

    private void httpRequestSubmit(final Product product) {
        // An empty art number means a new product: it is sent with POST and followed by a choice
        // dialog. Otherwise the product is sent with PUT, a toast is shown and the activity
        // closes.
        if (TextUtils.isEmpty(product.getArt_num())) {
            ProductTask.PostProduct task = new ProductTask.PostProduct(product.getSupplier_art_num(), product.getPrice(), product.getColor(),
                    product.getSize(), product.getProps_cover(), product.getProps_bottom(), product.getIs_stock(),
                    product.getCan_mixed(), product.getHas_zip(), product.getMin_order(), product.getCapacity(),
                    product.getDelivery_days(), product.getPackage_num(), product.getPackage_comment(), product.getIndex_images(),
                    product.getVideo(), product.getType()
            );
            // There is no onStart override because the progress dialog was already shown when the
            // upload started.
            task.setCallback(new SimpleCallback<Product>() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int responseCode, String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(Product result) {
                    goNext();
                }
            });
            task.sendPost(this);
        } else {
            ProductTask.UpdateProduct task = new ProductTask.UpdateProduct(product.getArt_num(), product.getSupplier_art_num(), product.getPrice(), product.getColor(),
                    product.getSize(), product.getProps_cover(), product.getProps_bottom(), product.getIs_stock(),
                    product.getCan_mixed(), product.getHas_zip(), product.getMin_order(), product.getCapacity(),
                    product.getDelivery_days(), product.getPackage_num(), product.getPackage_comment(), product.getIndex_images(),
                    product.getVideo(), product.getType()
            );
            task.setCallback(new SimpleCallback<Product>() {

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(int responseCode, String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(Product result) {
                    showToast("产品修改成功");
                    getActivity().finish();
                }
            });
            task.sendPut(this);
        }
    }

    private void goNext() {
        // Offers two next steps after a create: start a fresh ProductEditActivity with no product
        // extra, or open ProductManageActivity. Both finish the current activity.
        Dialog dialog = DialogUtils.createSimpleOkCancelDialog(getActivity(), "继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductEditActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }, "去管理产品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductManageActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }, "", "产品上传成功!");
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must be RESULT_OK, so a cancelled picker changes nothing.
        if (requestCode == 91 && resultCode == Activity.RESULT_OK) {//产品图
            final List<Uri> uris = MediaPicker.obtainResult(data);
            // Returns before the progress dialog is shown, so nothing is left to dismiss.
            if (uris == null) {
                return;
            }
            showProgressDialog();
            // Copying the picked URIs into local media runs on a background thread. The UI thread
            // then dismisses the dialog and appends the results, since a RecyclerView adapter has
            // to be changed on the UI thread.
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    // The new entries are appended after the existing ones; the picker was limited
                    // to the remaining capacity in clickAddImageMedia.
                    final ArrayList<PSMedia> psMediaList = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris, true, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            mImageMediaAdapter.addList(psMediaList);
                            mImageMediaAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        } else if (requestCode == 92 && resultCode == Activity.RESULT_OK) {//产品视频
            final List<Uri> uris = MediaPicker.obtainResult(data);
            if (uris == null) {
                return;
            }
            showProgressDialog();
            // Same background copy as the image branch, but the results go to the video grid.
            UIUtils.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<PSMedia> psMediaList = PSMediaUtils.copyUriToLocalMedia(getActivity(), uris, true, false);
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            mVideoMediaAdapter.addList(psMediaList);
                            mVideoMediaAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }
}
