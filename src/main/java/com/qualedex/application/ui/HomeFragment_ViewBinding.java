/*
 * Extends the list-fragment binding so that it also binds the home toolbar and sends clicks on the
 * search row to onViewClicked. The base binding runs first in the constructor and is cleared last
 * in unbind, after this class has nulled its own field and removed the listener it set. A second
 * unbind throws because target is already null.
 */
package com.qualedex.application.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.component.widget.TitleCenterToolbar;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeFragment target;

  private View rlSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleCenterToolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener stops the row view from holding a reference to the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;

    super.unbind();
  }
}
