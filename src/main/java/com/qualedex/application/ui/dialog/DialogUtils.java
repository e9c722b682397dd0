/*
 * Builds, but does not show, the app's loading dialogs and CommonDialog confirm dialogs. The
 * confirm helpers store title, content and button settings on a CommonDialog, whose initView later
 * reads them to fill its layout. Each button listener is wrapped so the dialog dismisses first and
 * the caller's listener, if any, runs after. Overloads differ only in whether texts are strings or
 * resource ids, and callers must call show() on the result.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

public class DialogUtils {

    /**
     * create a loading dialog
     *
     * @param context
     * @param msg
     * @return the loading dialog
     */
    public static Dialog createProgressDialog(Context context, String msg) {
        // Held as Dialog and cast back to set the message; the return type gives callers only the
        // plain Dialog API.
        Dialog progressDialog = new LoadingDialog(context);
        ((LoadingDialog) progressDialog).setMessage(msg);
        return progressDialog;
    }

    /**
     * create a loading dialog
     *
     * @param context
     * @param msg
     * @param cancelable
     * @return the loading dialog
     */
    public static Dialog createProgressDialog(Context context, String msg, boolean cancelable) {
        Dialog progressDialog = new LoadingDialog(context);
        ((LoadingDialog) progressDialog).setMessage(msg);
        // One flag drives both back-key and outside-touch cancellation, so the two always match.
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        return progressDialog;
    }

    /**
     * Only a positive button is set, so CommonDialog.initView hides the negative button and gives
     * the positive one the single-button background; an empty or null title hides the title view.
     */
    public static Dialog createSimpleOkDialog(final Context context, String positiveText, final OnClickListener listener, String title, String text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(positiveText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before calling the listener means anything the listener opens appears
                // after this dialog closes; with a null listener the button only closes the
                // dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }

            }
        });
        return dialog;
    }

    /**
     * Resource ids are turned into strings at once through the context's resources, so an unknown
     * id throws here rather than when the dialog is shown.
     */
    public static Dialog createSimpleOkDialog(final Context context, int positiveText, final OnClickListener listener, int title, int text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(positiveText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * Right maps to the positive button and left to the negative one; text ids resolve here, while
     * title and content are plain strings.
     */
    public static Dialog createSimpleOkCancelDialog(final Context context, int rightText, final OnClickListener rightListener, int leftText,
                                                    final OnClickListener leftListener, String title, String text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(rightText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }

            }
        });
        // The wrapper is never null even when leftListener is, so initView always shows the
        // negative button, which then just closes the dialog.
        dialog.setOnNegativeClick(leftText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * Button texts are strings, while title and content are resource ids resolved immediately.
     */
    public static Dialog createSimpleOkCancelDialog(final Context context, String rightText, final OnClickListener rightListener, String leftText,
                                                    final OnClickListener leftListener, int title, int text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(rightText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }

            }
        });
        dialog.setOnNegativeClick(leftText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * Every text is a string, so nothing is resolved from resources.
     */
    public static Dialog createSimpleOkCancelDialog(final Context context, String rightText, final OnClickListener rightListener, String leftText,
                                                    final OnClickListener leftListener, String title, String text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(rightText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }

            }
        });
        dialog.setOnNegativeClick(leftText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * Every text is a resource id, each resolved through the context when its setter runs.
     */
    public static Dialog createSimpleOkCancelDialog(final Context context, int rightText, final OnClickListener rightListener, int leftText,
                                                    final OnClickListener leftListener, int title, int text) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setContent(text);
        dialog.setOnPositiveClick(rightText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }

            }
        });
        dialog.setOnNegativeClick(leftText, new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        // The dialog is returned unshown; the caller decides when to display it.
        return dialog;
    }
}
