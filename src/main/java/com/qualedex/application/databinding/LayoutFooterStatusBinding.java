/*
 * Gives typed access to the views of the layout_footer_status layout: a progress bar, four texts,
 * three LinearLayout sections and a button. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by id and throws on the first one that is absent;
 * otherwise it passes them all to the private constructor. The fields are final, so an instance
 * keeps the same views for its whole life.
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

public final class LayoutFooterStatusBinding implements ViewBinding {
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

  private LayoutFooterStatusBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFooterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent and still
    // return the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_footer_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return to the throw, with id
    // left on that lookup. Checks run in field order, so if ll_empty and ll_result are both
    // absent, R.id.ll_empty is reported.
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

      // Reached only when all nine lookups succeed; the cast fails if the root is not a
      // FrameLayout.
      return new LayoutFooterStatusBinding((FrameLayout) rootView, dialogProgressbar, dialogTipsMsg,
          llEmpty, llLoading, llResult, tvEmptyBtn, tvEmptyTitle, tvSubtitle, tvSubtitleRemark);
    }
    // getResourceName gives the package:type/entry name, so the message names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
