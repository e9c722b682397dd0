/*
 * Looks up the holder's two views by id and stores them in its fields. unbind clears the fields
 * again and can run only once; a second call throws IllegalStateException.
 */
package com.qualedex.application.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

public class BannerHeaderHolder_ViewBinding implements Unbinder {
  private BannerHeaderHolder target;

  public BannerHeaderHolder_ViewBinding(BannerHeaderHolder target, View source) {
    this.target = target;

    // Throws if the id is not in the layout or the view has another type; the quoted field name
    // appears in that error message.
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
    target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultraviewpager, "field 'mUltraViewPager'", UltraPagerView.class);
  }

  @Override
  public void unbind() {
    BannerHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.mUltraViewPager = null;
  }
}
