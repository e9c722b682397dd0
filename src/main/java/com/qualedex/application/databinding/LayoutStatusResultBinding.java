/*
 * Collects the views of the layout_status_result layout into one object of final fields. The
 * layout is a FrameLayout holding loading, empty and result LinearLayout sections with their
 * progress bar, texts and button. inflate creates the tree and calls bind. bind resolves nine ids
 * in a fixed order and returns a binding when every one resolves; otherwise it throws naming the
 * first id that did not.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class LayoutStatusResultBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar dialogProgressbar;

  @NonNull
  public final TextView dialogTipsMsg;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final Button tvEmptyBtn;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleRemark;

  /**
   * Private, so instances come only from bind after every view has been found, and no field is
   * null.
   */
  private LayoutStatusResultBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar dialogProgressbar, @NonNull TextView dialogTipsMsg,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLoading, @NonNull LinearLayout llResult,
      @NonNull Button tvEmptyBtn, @NonNull TextView tvEmptyTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitleRemark) {
    this.rootView = rootView;
    this.dialogProgressbar = dialogProgressbar;
    this.dialogTipsMsg = dialogTipsMsg;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.llResult = llResult;
    this.tvEmptyBtn = tvEmptyBtn;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleRemark = tvSubtitleRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout root even when parent is passed; parent is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.layout_status_result, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With dialog_tips_msg absent, id equals R.id.dialog_tips_msg
    // at the break, and the later seven ids are never checked.
    missingId: {
      id = R.id.dialog_progressbar;
      ProgressBar dialogProgressbar = rootView.findViewById(id);
      if (dialogProgressbar == null) {
        break missingId;
      }

      id = R.id.dialog_tips_msg;
      TextView dialogTipsMsg = rootView.findViewById(id);
      if (dialogTipsMsg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_empty_btn;
      Button tvEmptyBtn = rootView.findViewById(id);
      if (tvEmptyBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_remark;
      TextView tvSubtitleRemark = rootView.findViewById(id);
      if (tvSubtitleRemark == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new LayoutStatusResultBinding((FrameLayout) rootView, dialogProgressbar, dialogTipsMsg,
          llEmpty, llLoading, llResult, tvEmptyBtn, tvEmptyTitle, tvSubtitle, tvSubtitleRemark);
    }
    // Turns the int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
