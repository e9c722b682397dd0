/*
 * Binds the qrcode_scan_activity layout, exposing a text view, a SurfaceView and a ViewfinderView
 * from the com.king.zxing library, all under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up the three views in order and throws a
 * NullPointerException naming the first missing id, so a returned binding holds all three.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.qualedex.application.R;

public final class QrcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captureTips;

  /**
   * The SurfaceView is only held here; nothing in this class touches its surface.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private QrcodeScanActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captureTips, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.captureTips = captureTips;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the new root, not the parent, goes to bind. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.qrcode_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeScanActivityBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id about to be looked up. After a break, it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.capture_tips;
      TextView captureTips = rootView.findViewById(id);
      if (captureTips == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // A view with this id that is not the library's ViewfinderView causes a ClassCastException
      // rather than a null.
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root of a type other than LinearLayout
      // throws a ClassCastException here.
      return new QrcodeScanActivityBinding((LinearLayout) rootView, captureTips, surfaceView,
          viewfinderView);
    }
    // For example, if capture_tips is found but surfaceView is absent, id holds R.id.surfaceView,
    // its resource name is reported, and viewfinderView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
