/*
 * Wires AboutActivity's logo view. The constructor looks up the required ImageView, stores it in
 * the activity's field and routes its clicks to debug(), and unbind() reverses both so the view no
 * longer points at the activity.
 */
package com.qualedex.application.ui.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivLogoView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'debug'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debug();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) {
      // A second unbind() call fails here because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLogo = null;

    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
  }
}
