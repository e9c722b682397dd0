/*
 * Builds a bottom-anchored, full-width dialog whose rows are TextViews added one at a time to a
 * container in the bound layout. Each row captures its position when added and passes it to its
 * listener after closing the dialog. The cancel button and taps outside only close it.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.databinding.DialogActionsheetBinding;
import com.qualedex.component.utils.UIUtils;

/**
 * Bottom sheet of text items plus a cancel button. An item click closes the sheet and reports
 * the item's index in add order (0-based).
 */
public class ActionSheetDialog extends Dialog {

    private final DialogActionsheetBinding mBinding;

    public ActionSheetDialog(Context context) {
        super(context, R.style.CommonBottomSlideDialog);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogActionsheetBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.dialogBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public void setTitle(String title) {
        mBinding.dialogTitle.setText(title);
        mBinding.dialogTitle.setVisibility(View.VISIBLE);
    }

    public void addSheetItem(String text, OnSheetItemClickListener listener) {
        addSheetItem(text, null, listener);
    }

    public void addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Index taken before the row is added: in an empty container the first row gets 0 and the
        // third gets 2.
        final int which = mBinding.dialogItems.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        // Only Red changes the color; null, which the two-argument overload passes, gives the
        // default dark text.
        item.setTextColor(UIUtils.getColor(color == SheetItemColor.Red ? R.color.red_e53935 : R.color.c_333333));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before calling back, so the listener can open another dialog or page
                // without this sheet still showing.
                dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        // Each row fills the width and is 48dp tall, converted to pixels for this screen.
        mBinding.dialogItems.addView(item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dipToPx(48)));
    }

    public enum SheetItemColor {
        Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
