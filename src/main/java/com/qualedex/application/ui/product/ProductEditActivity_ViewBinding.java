/*
 * Points the activity's tabLayout and viewPager fields at views from its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails at bind time if either id is missing or has another type.
 */
package com.qualedex.application.ui.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.application.R;
import com.qualedex.application.ui.widget.HackyViewPager;

public class ProductEditActivity_ViewBinding implements Unbinder {
  private ProductEditActivity target;

  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductEditActivity_ViewBinding(ProductEditActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    ProductEditActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
