/*
 * Wraps the activity_detail_invoice layout. inflate creates the view tree, and bind finds thirteen
 * required children: a button, an image, a container, the toolbar, the app bar and eight text
 * views. The private constructor then stores them alongside the root. Each field is final and is
 * set once from bind's checked lookups, so an instance never holds a null view and callers read
 * the fields directly instead of calling findViewById.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDetailInvoiceBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot, typed as a
   * LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView ivImageUsage;

  @NonNull
  public final LinearLayout linTransaction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvBillingPeriod;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvGstNumber;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so bind is the only way to build an instance, and its null checks always run before
   * any field is assigned.
   */
  private ActivityDetailInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull ImageView ivImageUsage, @NonNull LinearLayout linTransaction,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvBillingPeriod, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvGstNumber,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivImageUsage = ivImageUsage;
    this.linTransaction = linTransaction;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvBillingPeriod = tvBillingPeriod;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvGstNumber = tvGstNumber;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root,
    // for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; when attachToParent is true the root is added by
    // hand, so root stays the layout's own root and bind searches the right tree. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_detail_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Lookups run in the listed order, so when several views are absent only the first one is
    // reported. With both btn_download and tv_total_amount missing, the break happens at
    // btn_download and the later lookups never run.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_image_usage;
      ImageView ivImageUsage = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUsage == null) {
        break missingId;
      }

      id = R.id.lin_transaction;
      LinearLayout linTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linTransaction == null) {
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

      id = R.id.tv_billing_period;
      TextView tvBillingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPeriod == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_gst_number;
      TextView tvGstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGstNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new ActivityDetailInvoiceBinding((LinearLayout) rootView, btnDownload, ivImageUsage,
          linTransaction, toolbar, toolbarArea, tvBillingPeriod, tvCustomerName, tvCustomerNumber,
          tvGstNumber, tvInvoiceDate, tvInvoiceNumber, tvInvoiceTitle, tvTotalAmount);
    }
    // Converts the int id held at the break back into its resource name, so the message names the
    // layout id. For example, it gives package:id/tv_gst_number when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a required view absent from the layout, not a null
    // argument; its message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
