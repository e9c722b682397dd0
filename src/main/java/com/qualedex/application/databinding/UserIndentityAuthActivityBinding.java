/*
 * Binds the user_indentity_auth_activity layout. Its LinearLayout root holds a submit button, two
 * text inputs, three card images, five frames and two RecyclerViews. inflate creates the tree and
 * passes its root to bind, which looks up all thirteen children by ID in a fixed order and
 * constructs the binding only when every lookup succeeds. The public fields are final, so each
 * binding stays tied to one inflated tree for its whole life. The first missing view ends binding
 * with a NullPointerException naming it.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.component.widget.RoundImageView;

public final class UserIndentityAuthActivityBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; unlike the other fields it is not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etUsername;

  /**
   * The three card image fields and the three layoutCard frames are separate views, each found
   * under its own ID.
   */
  @NonNull
  public final RoundImageView ivCard1;

  @NonNull
  public final RoundImageView ivCard2;

  @NonNull
  public final RoundImageView ivCard3;

  @NonNull
  public final FrameLayout layoutCard1;

  @NonNull
  public final FrameLayout layoutCard2;

  @NonNull
  public final FrameLayout layoutCard3;

  @NonNull
  public final FrameLayout layoutFactory;

  @NonNull
  public final FrameLayout layoutLicense;

  @NonNull
  public final RecyclerView recyclerViewFactory;

  @NonNull
  public final RecyclerView recyclerViewLicense;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null views.
   */
  private UserIndentityAuthActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etCardNo, @NonNull EditText etUsername,
      @NonNull RoundImageView ivCard1, @NonNull RoundImageView ivCard2,
      @NonNull RoundImageView ivCard3, @NonNull FrameLayout layoutCard1,
      @NonNull FrameLayout layoutCard2, @NonNull FrameLayout layoutCard3,
      @NonNull FrameLayout layoutFactory, @NonNull FrameLayout layoutLicense,
      @NonNull RecyclerView recyclerViewFactory, @NonNull RecyclerView recyclerViewLicense) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardNo = etCardNo;
    this.etUsername = etUsername;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutFactory = layoutFactory;
    this.layoutLicense = layoutLicense;
    this.recyclerViewFactory = recyclerViewFactory;
    this.recyclerViewLicense = recyclerViewLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; addView below attaches when
    // asked and throws if parent is null.
    View root = inflater.inflate(R.layout.user_indentity_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIndentityAuthActivityBinding bind(@NonNull View rootView) {
    // The last assigned ID survives the break, so it names the view that was not found.
    int id;
    // Lookups run in field order, and the first null skips the rest; for example, if iv_card_2 is
    // absent, layout_card_1 and every later ID are never searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cardNo;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      RoundImageView ivCard1 = rootView.findViewById(id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundImageView ivCard2 = rootView.findViewById(id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundImageView ivCard3 = rootView.findViewById(id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      FrameLayout layoutCard1 = rootView.findViewById(id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card_2;
      FrameLayout layoutCard2 = rootView.findViewById(id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      FrameLayout layoutCard3 = rootView.findViewById(id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layout_factory;
      FrameLayout layoutFactory = rootView.findViewById(id);
      if (layoutFactory == null) {
        break missingId;
      }

      id = R.id.layout_license;
      FrameLayout layoutLicense = rootView.findViewById(id);
      if (layoutLicense == null) {
        break missingId;
      }

      id = R.id.recyclerViewFactory;
      RecyclerView recyclerViewFactory = rootView.findViewById(id);
      if (recyclerViewFactory == null) {
        break missingId;
      }

      id = R.id.recyclerViewLicense;
      RecyclerView recyclerViewLicense = rootView.findViewById(id);
      if (recyclerViewLicense == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new UserIndentityAuthActivityBinding((LinearLayout) rootView, btnSubmit, etCardNo,
          etUsername, ivCard1, ivCard2, ivCard3, layoutCard1, layoutCard2, layoutCard3,
          layoutFactory, layoutLicense, recyclerViewFactory, recyclerViewLicense);
    }
    // Resolves the ID to its full resource name, for example "<package>:id/iv_card_2", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
