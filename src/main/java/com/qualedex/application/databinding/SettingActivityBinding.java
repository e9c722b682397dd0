/*
 * Gives typed references to the views of the setting_activity layout: the views with the btn
 * prefix, which mix TextView, RelativeLayout and Button, plus the cache and version text views.
 * inflate loads the layout and hands it to bind. bind resolves the eight children by ID one after
 * another and builds the binding only once all are present. Every field is final, so one binding
 * stays tied to one inflated tree.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix, this field and btnPrivacy are TextViews, and btnCache and btnUpdate
   * are RelativeLayouts; bind looks them up with those types, so the layout must declare matching
   * classes.
   */
  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final RelativeLayout btnCache;

  @NonNull
  public final Button btnCancellation;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersionCode;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAbout,
      @NonNull RelativeLayout btnCache, @NonNull Button btnCancellation, @NonNull Button btnLogout,
      @NonNull TextView btnPrivacy, @NonNull RelativeLayout btnUpdate, @NonNull TextView tvCache,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnCache = btnCache;
    this.btnCancellation = btnCancellation;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.btnUpdate = btnUpdate;
    this.tvCache = tvCache;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params. The explicit addView then
    // attaches the root only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path, and because id is reassigned before
    // every search, the message names exactly that view. For example, if tv_cache is absent, the
    // six views before it are found and the exception names tv_cache.
    missingId: {
      id = R.id.btn_about;
      TextView btnAbout = rootView.findViewById(id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_cache;
      RelativeLayout btnCache = rootView.findViewById(id);
      if (btnCache == null) {
        break missingId;
      }

      id = R.id.btn_cancellation;
      Button btnCancellation = rootView.findViewById(id);
      if (btnCancellation == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RelativeLayout btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_versionCode;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Reached only with all eight children non-null; the root cast throws ClassCastException
      // unless the layout's root is a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, btnAbout, btnCache, btnCancellation,
          btnLogout, btnPrivacy, btnUpdate, tvCache, tvVersionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
