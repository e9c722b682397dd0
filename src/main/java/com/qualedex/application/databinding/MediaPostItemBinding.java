/*
 * Binds the media_post_item layout: a delete button, a zoom ImageButton and a VideoImageView
 * inside a RelativeLayout root. inflate builds the tree and passes its root to bind, which checks
 * the three ids in order. bind builds the binding only when all are found; otherwise it throws
 * with the name of the first absent one.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.VideoImageView;

public final class MediaPostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageButton btnZoom;

  @NonNull
  public final VideoImageView ivImg;

  private MediaPostItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageButton btnZoom, @NonNull VideoImageView ivImg) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnZoom = btnZoom;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attaching is done separately so bind receives the
    // item root.
    View root = inflater.inflate(R.layout.media_post_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPostItemBinding bind(@NonNull View rootView) {
    int id;
    // With btn_zoom absent, id is R.id.btn_zoom at the break, and iv_img is never looked up.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      ImageButton btnZoom = rootView.findViewById(id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.iv_img;
      VideoImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a RelativeLayout.
      return new MediaPostItemBinding((RelativeLayout) rootView, btnDelete, btnZoom, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
