/*
 * Shows the supplier's invitation code and a QR image fetched from the server, and lets the user
 * save the QR panel to the gallery or open a share dialog. initLoad writes the code from cached
 * user info and starts the request. On success the response's base64 content goes to ImageLoader
 * for ivRcode; on failure the message is shown as a toast. Saving captures the QR panel as a
 * bitmap on the UI thread, writes it to the media store on a background thread, then returns to
 * the UI thread to restore the bottom bar and report the result.
 */
package com.qualedex.application.ui.user;

import android.graphics.Bitmap;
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
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.iv_rcode)
    ImageView ivRcode;
    @BindView(R.id.layout_qrcode)
    View layouQrcode;
    @BindView(R.id.layout_bottom)
    View layoutBottom;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_invited_share)
    Button btnInvitedShare;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.invitation_code_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("分享邀请码");
        tvInvitationCode.setText(UserInfoManager.getInstance().getUserInfo().getSupplier().getInvite_code());
        httpRequestGetQRRegistUrl();
    }

    private void httpRequestGetQRRegistUrl() {
        SupplierTask.GetSupplierInvite task = new SupplierTask.GetSupplierInvite();
        task.setCallback(new SimpleCallback<Supplier>() {
            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Supplier data) {
                ImageLoader.load(getActivity(), ivRcode, data.getInvite_base64_content());
            }
        });
        // The callback runs after initLoad has returned, so ivRcode stays empty until the response
        // arrives.
        task.sendGet(this);
    }

    @OnClick({R.id.iv_rcode, R.id.btn_invited_share, R.id.btn_save})
    public void onClick(View view) {
        // iv_rcode is bound to this handler but matches no case, so tapping the QR image does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                clickSaveBitmap();
                break;
            case R.id.btn_invited_share:
                AppController.showShareInvitationDialog(getActivity());
                break;
        }
    }

    private void clickSaveBitmap() {
        // INVISIBLE keeps the bar's space, so the layout does not shift during the save; the bar
        // is made visible again in the UI-thread callback.
        layoutBottom.setVisibility(View.INVISIBLE);
        showProgressDialog("正在保存图片");
        // The panel is captured from its drawing cache on the UI thread, and written to the media
        // store off it.
        layouQrcode.setDrawingCacheEnabled(true);
        final Bitmap bitmap = layouQrcode.getDrawingCache();
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // A null result from the media-store write counts as failure.
                final boolean saved = MediaHelper.saveImageToMediaStore(getActivity(), bitmap) != null;
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutBottom.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                        // On failure the dialog closes and the bar returns with no message.
                        if (saved) {
                            showToast("图片已保存到相册");
                        }
                    }
                });
            }
        });
    }

}
