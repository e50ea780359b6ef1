/*
 * Binds the product-summary layout to one holder of final fields: eight TextViews, including one
 * named as a payment button and two for totals, plus the toolbar pair. inflate parses
 * activity_product_summary and hands the root to bind. bind resolves the ten children in a fixed
 * order and builds the holder only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityProductSummaryBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind's final cast of the root view throws ClassCastException for a
   * layout with another root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain TextView despite its name, so callers get only TextView methods, such as click
   * listeners and text.
   */
  @NonNull
  public final TextView btnPayment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTotalCheckout;

  @NonNull
  public final TextView tvTotalPayment;

  private ActivityProductSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPayment, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvCustomerName,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvServiceName, @NonNull TextView tvTotalCheckout,
      @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCustomerName = tvCustomerName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvProductName = tvProductName;
    this.tvServiceName = tvServiceName;
    this.tvTotalCheckout = tvTotalCheckout;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater only uses parent for layout params. attachToParent true
    // then adds the view below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_product_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_payment is checked first and tv_total_payment last. If only tv_total_payment is
      // missing, nine lookups succeed and then the throw names it.
      id = R.id.btn_payment;
      TextView btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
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

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_total_checkout;
      TextView tvTotalCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckout == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      return new ActivityProductSummaryBinding((LinearLayout) rootView, btnPayment, toolbar,
          toolbarArea, tvAccountNumber, tvCustomerName, tvMobileNumber, tvProductName,
          tvServiceName, tvTotalCheckout, tvTotalPayment);
    }
    // Converts the failing int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
