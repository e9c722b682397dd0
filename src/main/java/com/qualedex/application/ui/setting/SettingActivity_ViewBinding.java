/*
 * Connects SettingActivity's cache and version text views, and routes six buttons to its single
 * onViewClicked handler. The constructor looks up each required view, assigns the fields, attaches
 * a debouncing listener and keeps the button views. unbind uses those kept views to remove every
 * listener and clears the target's fields. unbind may run only once.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cacheButtonView;
  private View aboutButtonView;
  private View privacyButtonView;
  private View updateButtonView;
  private View logoutButtonView;
  private View cancellationButtonView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
    // All six buttons call onViewClicked, which switches on the view id. Adding a button needs a
    // lookup here, a case there, and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cache, "method 'onViewClicked'");
    cacheButtonView = view;
    // The debouncing listener drops quick repeat taps, so a double tap cannot, for example, open
    // two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    aboutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onViewClicked'");
    privacyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "method 'onViewClicked'");
    cancellationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvVersionCode = null;

    // Each button's listener is removed before its reference is dropped, so no button keeps a
    // reference back to the activity.
    cacheButtonView.setOnClickListener(null);
    cacheButtonView = null;
    aboutButtonView.setOnClickListener(null);
    aboutButtonView = null;
    privacyButtonView.setOnClickListener(null);
    privacyButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    cancellationButtonView.setOnClickListener(null);
    cancellationButtonView = null;
  }
}
