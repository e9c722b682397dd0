/*
 * Wraps the webview_video_activity layout, whose LinearLayout root holds two RelativeLayouts and a
 * VideoEnabledWebView, in typed final fields. inflate builds the tree and passes its root to bind.
 * bind checks nonVideoLayout, then videoLayout, then webView, and builds the holder only when all
 * three are found.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.ui.webview.VideoEnabledWebView;

public final class WebviewVideoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Declared as VideoEnabledWebView, so the view under the id webView in this layout must be of
   * that class.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  private WebviewVideoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, and any given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.webview_video_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewVideoActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = rootView.findViewById(id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic result is cast to VideoEnabledWebView, so a plain WebView under this id throws
      // ClassCastException rather than reaching the missing-view error.
      VideoEnabledWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewVideoActivityBinding((LinearLayout) rootView, nonVideoLayout, videoLayout,
          webView);
    }
    // id holds the first lookup that failed. For example, with nonVideoLayout present and
    // videoLayout absent, the message names videoLayout, and webView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
