/*
 * Binds the tag grid view of a FunctionHeaderHolder from its item view in the constructor, and
 * clears it in unbind. Unbind also nulls the target, so the binding works once: a second unbind
 * throws, and a missing view id throws during binding.
 */
package com.qualedex.application.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.application.ui.widget.TagGridView;

public class FunctionHeaderHolder_ViewBinding implements Unbinder {
  private FunctionHeaderHolder target;

  @UiThread
  public FunctionHeaderHolder_ViewBinding(FunctionHeaderHolder target, View source) {
    this.target = target;

    target.tagGridView = Utils.findRequiredViewAsType(source, R.id.tagGridView, "field 'tagGridView'", TagGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagGridView = null;
  }
}
