/*
 * Wraps the views of the activity_golden_number_selection layout in one object, so callers use
 * typed fields instead of repeated id lookups. The one-argument inflate passes to the
 * three-argument inflate. That overload builds the view tree and hands its root to bind. bind
 * looks up seven required children by id and then either builds the binding or throws. getRoot
 * returns the LinearLayout that was bound, and every field is final, so an instance keeps the
 * views it was created with.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGoldenNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRequestNumber;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final RecyclerView rvGoldenNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * returned views.
   */
  private ActivityGoldenNumberSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnRequestNumber,
      @NonNull LinearLayout linParent, @NonNull RecyclerView rvGoldenNumber,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRequestNumber = btnRequestNumber;
    this.linParent = linParent;
    this.rvGoldenNumber = rvGoldenNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldenNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldenNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_golden_number_selection, parent, false);
    // Passing true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldenNumberSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, and id still
    // holds the id that was not found.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_request_number;
      Button btnRequestNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNumber == null) {
        break missingId;
      }

      id = R.id.lin_parent;
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      id = R.id.rv_golden_number;
      RecyclerView rvGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldenNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarArea;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGoldenNumberSelectionBinding((LinearLayout) rootView, btnContinue,
          btnRequestNumber, linParent, rvGoldenNumber, toolbar, toolbarArea, tvNoData);
    }
    // For example, if btn_continue is found but btn_request_number is not, id is
    // R.id.btn_request_number and the message ends with its full name, such as
    // package:id/btn_request_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
