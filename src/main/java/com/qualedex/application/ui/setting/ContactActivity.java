/*
 * Shows customer-service contact details taken from the ServiceInfo held by UserSettingManager,
 * and lets the user act on them. initLoad fills the phone, QQ and wechat text views and asks
 * ImageLoader to load the stored QR image into ivRcode. onClick sends the three bound buttons to
 * dialing, copying to the clipboard, or saving the QR layout as a picture. Each path reads
 * ServiceInfo from the manager again instead of keeping a copy, and the view fields are filled by
 * ContactActivity_ViewBinding.
 */
package com.qualedex.application.ui.setting;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.R;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.model.ServiceInfo;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.utils.AnalyticsUtils;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.List;

public class ContactActivity extends BaseActivity {

    /**
     * The container whose drawing cache becomes the saved picture, so every child drawn inside it
     * ends up in the image, not only ivRcode.
     */
    @BindView(R.id.layout_qrcode)
    View layouQrcode;
    @BindView(R.id.iv_rcode)
    ImageView ivRcode;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_service_qq)
    TextView tvServiceQq;
    @BindView(R.id.tv_service_wechat)
    TextView tvServiceWechat;

    @Override
    protected void initData() {
        // Records an analytics event each time initData runs.
        AnalyticsUtils.onEvent(this, "relationservice");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.contact_activity;
    }

    @Override
    protected void initLoad() {
        setToolbarTitle("联系客服");
        ServiceInfo serviceInfo = UserSettingManager.getInstance().getServiceInfo();
        // A null or empty multi-phone list falls back to the single service_phone. Otherwise the
        // numbers are joined with newlines, so ["111","222"] shows as two lines in one text view.
        if (serviceInfo.getService_phone_multi() == null || serviceInfo.getService_phone_multi().isEmpty()) {
            tvServicePhone.setText(serviceInfo.getService_phone());
        } else {
            String phones = TextUtils.join("\n", serviceInfo.getService_phone_multi());
            tvServicePhone.setText(phones);
        }
        tvServiceQq.setText("客服QQ：" + serviceInfo.getService_qq());
        tvServiceWechat.setText("客服微信：" + serviceInfo.getService_wechat_account());
        createQRCode();
    }

    /**
     * No code is built here: the stored qrcode string is handed to ImageLoader as is, and
     * ImageLoader fills ivRcode.
     */
    private void createQRCode() {
        String qrcodeText = UserSettingManager.getInstance().getServiceInfo().getService_wechat_qrcode();
        ImageLoader.load(getActivity(), ivRcode, qrcodeText);
    }

    @OnClick({R.id.btn_contact_phone, R.id.btn_copy_qq, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_phone:
                ServiceInfo serviceInfo = UserSettingManager.getInstance().getServiceInfo();
                // Uses the same null-or-empty rule as initLoad, so the button acts on the numbers
                // the user sees. One number is dialed directly; a list opens an action sheet with
                // one item per number.
                if (serviceInfo.getService_phone_multi() == null || serviceInfo.getService_phone_multi().isEmpty()) {
                    clickCallPhone(serviceInfo.getService_phone());
                } else {
                    List<String> phones = serviceInfo.getService_phone_multi();
                    ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                    for (String phone : phones) {
                        dialog.addSheetItem(phone, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Relies on which being the item's position in the order items
                                // were added, so tapping the second sheet item maps to
                                // phones.get(1).
                                clickCallPhone(phones.get(which));
                            }
                        });
                    }
                    dialog.show();
                }
                break;
            case R.id.btn_copy_qq:
                // The toast is shown before the copy call runs.
                showToast("QQ号已复制到剪贴板");
                UIUtils.copyTextToClip(UserSettingManager.getInstance().getServiceInfo().getService_qq());
                break;
            case R.id.btn_save:
                clickSaveBitmap();
                break;
        }
    }

    /**
     * Shows a progress dialog, then renders layouQrcode's drawing cache on a worker thread and
     * writes that bitmap to the media store. After that it hops back to the UI thread to dismiss
     * the dialog and show the result toast.
     */
    private void clickSaveBitmap() {
        showProgressDialog("正在保存图片");
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                layouQrcode.setDrawingCacheEnabled(true);
                Bitmap bitmap = layouQrcode.getDrawingCache();
                MediaHelper.saveImageToMediaStore(getActivity(), bitmap);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("图片已保存到相册");
                    }
                });
            }
        });
    }

    /**
     * A null or empty number shows a toast instead of dialing. Any exception from the dial call is
     * caught and turned into a toast, so a failing dialer does not end the activity.
     */
    private void clickCallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("电话号码为空");
        } else {
            try {
                ContextUtils.callSystemActionDial(getActivity(), phone);
            } catch (Exception e) {
                showToast("调用电话组件失败");
            }
        }
    }
}
