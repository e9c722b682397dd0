/*
 * Binds the media_preview_photo_item layout, a RelativeLayout holding a ProgressBar, a PhotoView
 * and an ImageView. inflate creates the view tree and passes it to bind. bind resolves the three
 * children by id in a fixed order and fails with a NullPointerException naming the first id that
 * is absent. The result holds those views in public final fields for callers to use directly.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.qualedex.application.R;

public final class MediaPreviewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView saveImageView;

  private MediaPreviewPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading, @NonNull PhotoView photoView,
      @NonNull ImageView saveImageView) {
    this.rootView = rootView;
    this.loading = loading;
    this.photoView = photoView;
    this.saveImageView = saveImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.media_preview_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewPhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order loading, photoView, saveImageView. If photoView is missing, id
    // already holds R.id.photoView when the break happens, so the message names photoView even if
    // saveImageView is missing too.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      ImageView saveImageView = rootView.findViewById(id);
      if (saveImageView == null) {
        break missingId;
      }

      return new MediaPreviewPhotoItemBinding((RelativeLayout) rootView, loading, photoView,
          saveImageView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message shows a readable layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
