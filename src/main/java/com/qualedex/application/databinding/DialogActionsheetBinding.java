/*
 * Wraps the dialog_actionsheet layout: a LinearLayout root with a title TextView, a ScrollView, a
 * LinearLayout named dialogItems, and a cancel control that is a TextView rather than a Button.
 * bind finds the four views in the order cancel, items, scroll view, title. It returns the binding
 * only when all four are present.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class DialogActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final LinearLayout dialogItems;

  @NonNull
  public final ScrollView dialogScrollView;

  @NonNull
  public final TextView dialogTitle;

  private DialogActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBtnCancel, @NonNull LinearLayout dialogItems,
      @NonNull ScrollView dialogScrollView, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogItems = dialogItems;
    this.dialogScrollView = dialogScrollView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn_cancel;
      // findViewById casts to the declared type, so a view with this id that is not a TextView
      // fails here with ClassCastException and never reaches the null check.
      TextView dialogBtnCancel = rootView.findViewById(id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_items;
      // dialogItems is looked up from the root like the others, so it may sit at any depth, but
      // its type must be LinearLayout or the assignment throws ClassCastException.
      LinearLayout dialogItems = rootView.findViewById(id);
      if (dialogItems == null) {
        break missingId;
      }

      id = R.id.dialog_scrollView;
      ScrollView dialogScrollView = rootView.findViewById(id);
      if (dialogScrollView == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogActionsheetBinding((LinearLayout) rootView, dialogBtnCancel, dialogItems,
          dialogScrollView, dialogTitle);
    }
    // id is left at whichever of the four lookups failed first. A missing dialog_title, for
    // instance, is reported only after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
