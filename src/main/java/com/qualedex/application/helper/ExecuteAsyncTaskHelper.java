/*
 * Runs a Command on a background thread through UIUtils and hands its result or error back on the
 * UI thread. The overloads resolve string resource ids and fill in a null message or callback,
 * then funnel into the four-argument execute. That method shows a progress dialog first and
 * dismisses it before calling back. executeNoProgressDlg follows the same thread path without a
 * dialog and does not use its message argument.
 */
package com.qualedex.application.helper;

import android.app.Dialog;
import android.content.Context;

import com.qualedex.application.helper.concurrency.Command;
import com.qualedex.application.helper.concurrency.CommandCallback;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.component.utils.UIUtils;

public class ExecuteAsyncTaskHelper {

    /**
     * Passes a null message on to the dialog factory.
     */
    public static <T> void execute(Context context,  Command<T> cmd) {
        ExecuteAsyncTaskHelper.execute(context, null, cmd);
    }

    public static <T> void execute(Context context, int msgId,  Command<T> cmd) {
        ExecuteAsyncTaskHelper.execute(context, context.getString(msgId), cmd, null);
    }

    public static <T> void execute(Context context, String message,  Command<T> cmd) {
        execute(context, message, cmd, null);
    }

    public static <T> void execute(Context context,int msgId, Command<T> cmd, CommandCallback<T> callback) {
        execute(context, context.getString(msgId), cmd, callback);
    }

    /**
     * The dialog is created and shown on the calling thread before the work is handed off.
     */
    public static <T> void execute(Context context, String message, final Command<T> cmd,  final CommandCallback<T> callback) {
        final Dialog progressDialog = DialogUtils.createProgressDialog(context, message);
        // The dialog cannot be dismissed by the back key or an outside touch. It stays until the
        // command calls onResult or onError, and a command that calls neither leaves it on screen.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        progressDialog.getWindow().setDimAmount(0);
        progressDialog.show();
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // start runs on the async thread. Each report is reposted to the UI thread, so the
                // command may report from any thread.
                cmd.start(new CommandCallback<T>() {
                    @Override
                    public void onResult(final T result) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is dismissed before the callback runs, so it is gone
                                // even when the callback is null or throws.
                                progressDialog.dismiss();
                                if(callback!=null){
                                    callback.onResult(result);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                if (callback != null) {
                                    callback.onError(error);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * No dialog is shown, and message is never read. Results and errors still reach the callback
     * on the UI thread.
     */
    public static <T> void executeNoProgressDlg(Context context, String message, final Command<T> cmd, final CommandCallback<T> callback) {
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                cmd.start(new CommandCallback<T>() {
                    @Override
                    public void onResult(final T result) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResult(result);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(error);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
