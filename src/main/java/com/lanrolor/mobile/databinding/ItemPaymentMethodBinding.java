/*
 * Binds the item_payment_method layout. Its LinearLayout root holds a checkbox, two image views,
 * and four text views for method name, number, expiry and default label. inflate builds the tree,
 * then bind resolves the seven children in field order. bind builds the binding only when all
 * seven are present; otherwise it throws naming the first missing ID. Fields are public and final,
 * so callers read the views directly but cannot replace them.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with ID cb_method must be a CheckBox or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbMethod;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final TextView tvDefaultPayment;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodNumber;

  @NonNull
  public final TextView tvPaymentMethodNumberExpiryDate;

  /**
   * Private, so the only way to obtain an instance is through bind, after all seven children were
   * found.
   */
  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMethod,
      @NonNull ImageView ivEdit, @NonNull ImageView ivPaymentMethod,
      @NonNull TextView tvDefaultPayment, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodNumber, @NonNull TextView tvPaymentMethodNumberExpiryDate) {
    this.rootView = rootView;
    this.cbMethod = cbMethod;
    this.ivEdit = ivEdit;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvDefaultPayment = tvDefaultPayment;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodNumber = tvPaymentMethodNumber;
    this.tvPaymentMethodNumberExpiryDate = tvPaymentMethodNumberExpiryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; attaching here would make the inflater
    // return the parent instead of the item.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The break happens at the first failure, so if tv_payment_method and
    // tv_payment_method_number_expiry_date are both absent, only tv_payment_method is reported.
    missingId: {
      id = R.id.cb_method;
      CheckBox cbMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbMethod == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_default_payment;
      TextView tvDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_number;
      TextView tvPaymentMethodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_number_expiry_date;
      TextView tvPaymentMethodNumberExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodNumberExpiryDate == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, cbMethod, ivEdit, ivPaymentMethod,
          tvDefaultPayment, tvPaymentMethod, tvPaymentMethodNumber,
          tvPaymentMethodNumberExpiryDate);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name instead of a
    // null field, so no binding with a null member is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
