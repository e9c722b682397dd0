/*
 * Binds the qrcode_activity layout, exposing its one required ImageView under a LinearLayout root.
 * inflate builds the tree and hands it to bind, which throws a NullPointerException naming the id
 * if the image view is absent.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class QrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImageView;

  private QrcodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImageView) {
    this.rootView = rootView;
    this.qrCodeImageView = qrCodeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload is also what the one-argument inflate delegates to, passing a null parent and
   * false.
   */
  @NonNull
  public static QrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflater returns the new root rather than the parent. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodeActivityBinding bind(@NonNull View rootView) {
    // There is only one lookup, so id always names qrCodeImageView if the throw below is reached.
    int id;
    missingId: {
      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = rootView.findViewById(id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, even though the image
      // view was found.
      return new QrcodeActivityBinding((LinearLayout) rootView, qrCodeImageView);
    }
    // The int id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
