/*
 * Binds the activity_golden_number_summary layout, a LinearLayout root with nine required children
 * that have ids, into final typed fields. Control always ends in bind: the inflate overloads build
 * the tree and pass its root there. bind looks up each child in a fixed order, stops at the first
 * one missing, and reports that id in a NullPointerException. A returned binding therefore never
 * holds a null view.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGoldenNumberSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so bind's assignment throws ClassCastException if the
   * view under btn_add_to_cart is not a TextView.
   */
  @NonNull
  public final TextView btnAddToCart;

  /**
   * Held separately from the TextViews inside it, so a caller can show or hide the whole plan row
   * as one view.
   */
  @NonNull
  public final LinearLayout linPlanSelected;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvGoldenNumber;

  @NonNull
  public final TextView tvGoldenNumberPrice;

  @NonNull
  public final TextView tvPlanSelected;

  @NonNull
  public final TextView tvPlanSelectedPrice;

  @NonNull
  public final TextView tvTotalGoldenNumberPrice;

  /**
   * Private; only bind calls it, and only once every lookup has succeeded.
   */
  private ActivityGoldenNumberSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddToCart, @NonNull LinearLayout linPlanSelected,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvGoldenNumber, @NonNull TextView tvGoldenNumberPrice,
      @NonNull TextView tvPlanSelected, @NonNull TextView tvPlanSelectedPrice,
      @NonNull TextView tvTotalGoldenNumberPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.linPlanSelected = linPlanSelected;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvGoldenNumber = tvGoldenNumber;
    this.tvGoldenNumberPrice = tvGoldenNumberPrice;
    this.tvPlanSelected = tvPlanSelected;
    this.tvPlanSelectedPrice = tvPlanSelectedPrice;
    this.tvTotalGoldenNumberPrice = tvTotalGoldenNumberPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldenNumberSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldenNumberSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, so the returned view is always the
    // layout root, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_golden_number_summary, parent, false);
    // When true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldenNumberSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order, so when several views are missing, only the first one
    // tried is named in the exception.
    missingId: {
      id = R.id.btn_add_to_cart;
      TextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.lin_plan_selected;
      LinearLayout linPlanSelected = ViewBindings.findChildViewById(rootView, id);
      if (linPlanSelected == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.toolbarArea are also used by the other bindings here; each lookup
      // only searches under this rootView, so the same id names cannot clash between layouts.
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

      id = R.id.tv_golden_number;
      TextView tvGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenNumber == null) {
        break missingId;
      }

      id = R.id.tv_golden_number_price;
      TextView tvGoldenNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenNumberPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_selected;
      TextView tvPlanSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSelected == null) {
        break missingId;
      }

      id = R.id.tv_plan_selected_price;
      TextView tvPlanSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSelectedPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_golden_number_price;
      TextView tvTotalGoldenNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGoldenNumberPrice == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type and fails if the layout's root is of
      // another class.
      return new ActivityGoldenNumberSummaryBinding((LinearLayout) rootView, btnAddToCart,
          linPlanSelected, toolbar, toolbarArea, tvGoldenNumber, tvGoldenNumberPrice,
          tvPlanSelected, tvPlanSelectedPrice, tvTotalGoldenNumberPrice);
    }
    // getResourceName turns the numeric id into its readable resource name, so the failure points
    // to a view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
