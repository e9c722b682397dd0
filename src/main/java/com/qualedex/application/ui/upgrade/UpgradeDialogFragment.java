/*
 * Shows a title-less, non-cancelable update prompt with the new version, its change notes and one
 * or two buttons, and passes each button press to an UpdateListener set by the caller. newInstance
 * packs the values into the arguments bundle, onCreate reads them back into fields, and
 * onCreateView builds the view from those fields, so the fields hold values only from onCreate on.
 * A click never closes the dialog by itself; the listener decides what to close.
 */
package com.qualedex.application.ui.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.qualedex.application.R;

public class UpgradeDialogFragment extends DialogFragment implements View.OnClickListener {

    private String update_version;

    private String update_download;

    private String update_remark;

    private boolean update_force;

    private UpdateListener mUpdateListener;

    /**
     * The values go into the fragment arguments rather than straight into fields, so the framework
     * keeps them with the fragment and onCreate can read them back.
     */
    public static UpgradeDialogFragment newInstance(String version, String download, String remark, boolean force) {
        UpgradeDialogFragment frag = new UpgradeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("update_version", version);
        bundle.putString("update_download", download);
        bundle.putString("update_remark", remark);
        bundle.putBoolean("update_force", force);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (e.g. rotated), so its buttons keep their listener.
        setRetainInstance(true);
        update_version = getArguments().getString("update_version");
        update_download = getArguments().getString("update_download");
        update_remark = getArguments().getString("update_remark");
        update_force = getArguments().getBoolean("update_force");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);//返回键不关闭
        getDialog().setCanceledOnTouchOutside(false);//点击外部不消失
        View view = inflater.inflate(R.layout.dialog_update, container);//加载dialog的布局
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_remark = view.findViewById(R.id.tv_dialog_message);
        Button btn_negative = view.findViewById(R.id.btn_dialog_negative);
        View dialog_line = view.findViewById(R.id.dialog_line);
        Button btn_dialog_positive = view.findViewById(R.id.btn_dialog_positive);

        // A forced update leaves only the positive button, so the divider is hidden too and the
        // button takes the single-button background to fill the row.
        if (update_force) {
            dialog_line.setVisibility(View.GONE);
            btn_negative.setVisibility(View.GONE);
            btn_dialog_positive.setBackgroundResource(R.drawable.dialog_btn_single_bg);
        }

        tv_dialog_title.setText("版本更新:" + update_version);
        tv_dialog_remark.setText(update_remark);
        view.findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
        return view;
    }


    /**
     * Forwards the click to the listener by button id. With no listener set, a click does nothing,
     * and neither branch closes the dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_negative: {
                if (mUpdateListener != null) {
                    mUpdateListener.onCancel();
                }
                break;
            }
            case R.id.btn_dialog_positive: {
                if (mUpdateListener != null) {
                    mUpdateListener.onUpdate();
                }
                break;
            }
        }
    }


    public void setUpdateListener(UpdateListener listener) {
        this.mUpdateListener = listener;
    }

    /**
     * Callback for the two buttons. onCancel can only fire while the negative button is visible,
     * which is when the update is not forced.
     */
    public interface UpdateListener {

        void onCancel();

        void onUpdate();
    }
}
