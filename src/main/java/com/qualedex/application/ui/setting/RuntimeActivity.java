/*
 * Shows device information and the current runtime configuration, and lets the user pick another
 * runtime mode. initView fills two text views from ContextUtils, UserSettingManager and
 * IpifaConfig. clickSwitchMode lists the runtime_mode entries, stores the chosen index through
 * UserSettingManager and then exits the application.
 */
package com.qualedex.application.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualedex.application.IpifaApplication;
import com.qualedex.application.IpifaConfig;
import com.qualedex.application.R;
import com.qualedex.application.manager.UserSettingManager;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;

public class RuntimeActivity extends BaseActivity {

    @BindView(R.id.tv_phoneInfo)
    TextView tvPhoneInfo;
    @BindView(R.id.tv_modeInfo)
    TextView tvModeInfo;
    @BindView(R.id.btn_switch)
    Button btnSwitch;

    @Override
    protected void initData() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_runtime;
    }

    @Override
    protected void initLoad() {

    }

    /**
     * All screen content is built here; initData and initLoad are empty in this activity.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("运行模式");

        String phoneInfo = ContextUtils.getPhoneInfo(UIUtils.getContext());
        tvPhoneInfo.setText(phoneInfo);

        StringBuilder modeInfo = new StringBuilder();
        modeInfo.append("RuntimeMode：");
        // The stored mode is used directly as an index into runtime_mode, so it must lie between 0
        // and the array length minus 1. Mode 1, for example, shows the second entry.
        modeInfo.append(getResources().getStringArray(R.array.runtime_mode)[UserSettingManager.getInstance().getRuntimeMode()]);
        modeInfo.append("\n");
        modeInfo.append("Debug：");
        modeInfo.append(IpifaConfig.DEBUG_MODE);
        modeInfo.append("\nHttpUrl：");
        modeInfo.append(IpifaConfig.URL_HTTP_BASE);
        tvModeInfo.setText(modeInfo.toString());
    }

    @OnClick(R.id.btn_switch)
    public void clickSwitchMode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // With cancel disabled, the dialog closes only when an item is picked, and picking always
        // saves a mode and exits.
        builder.setCancelable(false);
        builder.setItems(R.array.runtime_mode, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in the same runtime_mode array used for display, so the
                // saved value lines up with the label shown in initView.
                UserSettingManager.getInstance().setRuntimeMode(which);
                IpifaApplication.getInstance().exit();
            }
        });
        builder.create().show();
    }
}
