/*
 * Wraps the base_pull_list_fragment layout, which has the same four child ids as the activity list
 * layout but a RelativeLayout root, so only the root cast differs. Inflation goes through bind,
 * which checks the children in the order btn_scroll_top, recyclerView, refreshLayout, statusLayout
 * and stops at the first one absent from the tree. findViewById searches the root and all its
 * descendants, so the children may sit at any depth, but the root itself must be a RelativeLayout
 * or the final cast throws ClassCastException.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BasePullListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private BasePullListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnScrollTop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePullListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePullListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent, so the root gets no layout params
    // from a parent. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.base_pull_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePullListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_scroll_top;
      ImageView btnScrollTop = rootView.findViewById(id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      return new BasePullListFragmentBinding((RelativeLayout) rootView, btnScrollTop, recyclerView,
          refreshLayout, statusLayout);
    }
    // Reached only via break. At that point id holds the first missing id, so the thrown
    // NullPointerException names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
