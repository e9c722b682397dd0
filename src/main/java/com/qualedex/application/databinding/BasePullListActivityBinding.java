/*
 * Wraps the base_pull_list_activity layout: a LinearLayout root holding a scroll-to-top ImageView,
 * a RecyclerView, a SmartRefreshLayout and a StatusLayout. The inflate overloads create the view
 * tree and hand it to bind, which resolves the four children in a fixed order and either returns a
 * binding with all of them or throws. A view that is found under an expected id but has another
 * type fails with ClassCastException at the assignment, because findViewById casts to the declared
 * type.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BasePullListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private BasePullListActivityBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePullListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePullListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_pull_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePullListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if btn_scroll_top and recyclerView are found but
    // refreshLayout is not, the message names refreshLayout.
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

      return new BasePullListActivityBinding((LinearLayout) rootView, btnScrollTop, recyclerView,
          refreshLayout, statusLayout);
    }
    // getResourceName gives the package:type/entry form, so the message carries the id's name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
