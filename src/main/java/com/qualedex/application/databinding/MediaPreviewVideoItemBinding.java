/*
 * Binds media_preview_video_item, whose RelativeLayout root is exposed twice: through getRoot and
 * as the public rootView field. bind casts the root first, then looks up saveImageView, tv_content
 * and videoView in that order. It stops at the first one that is missing and throws a
 * NullPointerException carrying its resource name. inflate only inflates the layout and feeds the
 * result to bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.CoverImageVideoPlayer;

public final class MediaPreviewVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Public handle on the root layout itself; it refers to the same view object that getRoot
   * returns, not to a child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView saveImageView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CoverImageVideoPlayer videoView;

  private MediaPreviewVideoItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView, @NonNull ImageView saveImageView,
      @NonNull TextView tvContent, @NonNull CoverImageVideoPlayer videoView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.saveImageView = saveImageView;
    this.tvContent = tvContent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MediaPreviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.media_preview_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked. The trailing underscore is needed because the parameter already
      // uses the name rootView.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.saveImageView;
      ImageView saveImageView = rootView.findViewById(id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.videoView;
      CoverImageVideoPlayer videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The first two arguments are the same RelativeLayout, so getRoot() and the rootView field
      // return identical references.
      return new MediaPreviewVideoItemBinding((RelativeLayout) rootView, rootView_, saveImageView,
          tvContent, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
