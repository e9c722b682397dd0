/*
 * Binds product_edit_media_param, a LinearLayout holding two Buttons, two FrameLayouts and two
 * RecyclerViews whose ids pair them as images and video. bind resolves the six children in the
 * order btn_last, btn_next, layout_images, layout_video, recyclerViewImages, recyclerViewVideo.
 * The first absent id ends the search with a NullPointerException carrying its resource name.
 * inflate builds the tree and delegates to bind, and the result exposes each child as a public
 * final field.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class ProductEditMediaParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout layoutImages;

  @NonNull
  public final FrameLayout layoutVideo;

  /**
   * Handed out as found in the layout; nothing in this binding sets an adapter or layout manager,
   * so the caller must configure both RecyclerViews before they can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  private ProductEditMediaParamBinding(@NonNull LinearLayout rootView, @NonNull Button btnLast,
      @NonNull Button btnNext, @NonNull FrameLayout layoutImages,
      @NonNull FrameLayout layoutVideo, @NonNull RecyclerView recyclerViewImages,
      @NonNull RecyclerView recyclerViewVideo) {
    this.rootView = rootView;
    this.btnLast = btnLast;
    this.btnNext = btnNext;
    this.layoutImages = layoutImages;
    this.layoutVideo = layoutVideo;
    this.recyclerViewImages = recyclerViewImages;
    this.recyclerViewVideo = recyclerViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEditMediaParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEditMediaParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_edit_media_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEditMediaParamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is updated before every lookup, a missing layout_video leaves id as
    // R.id.layout_video after btn_last, btn_next and layout_images have resolved. Neither
    // RecyclerView is looked up in that case.
    missingId: {
      id = R.id.btn_last;
      Button btnLast = rootView.findViewById(id);
      if (btnLast == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_images;
      FrameLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = rootView.findViewById(id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideo;
      RecyclerView recyclerViewVideo = rootView.findViewById(id);
      if (recyclerViewVideo == null) {
        break missingId;
      }

      // Only reached once all six lookups returned non-null views. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ProductEditMediaParamBinding((LinearLayout) rootView, btnLast, btnNext,
          layoutImages, layoutVideo, recyclerViewImages, recyclerViewVideo);
    }
    // getResourceName maps the id left by the break to its full name, so the message identifies
    // the missing view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
