/*
 * Binds the activity_initiate_netsclick layout, a LinearLayout root, to twelve required child
 * views held in final fields. The views are typed as LinearLayout rows, an ImageView, a
 * RecyclerView, a toolbar in its app bar, and three TextViews. Both inflate overloads end in bind,
 * which resolves the children in a fixed order and builds the binding only when none is missing.
 * If one is missing, bind throws a NullPointerException that names the first missing id.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityInitiateNetsclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout despite the btn prefix, so any click handling is set on a layout
   * container, not on a Button.
   */
  @NonNull
  public final LinearLayout btnInitiateNof;

  @NonNull
  public final ImageView ivPaymentMethod;

  /**
   * Each of these four LinearLayout rows is bound as its own field, so a caller can change each
   * row's visibility or click handling separately.
   */
  @NonNull
  public final LinearLayout linCheckFund;

  @NonNull
  public final LinearLayout linDebit;

  @NonNull
  public final LinearLayout linPayWithAnotherCard;

  @NonNull
  public final LinearLayout linPayment;

  /**
   * Only the RecyclerView itself is bound; its adapter and items are supplied outside this class.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvPaymentMethod;

  /**
   * The subtotal and total are separate TextViews, so each keeps whatever text a caller writes,
   * and nothing here links the two.
   */
  @NonNull
  public final TextView tvSubtotalPayment;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Private; bind is the only caller and passes views in the same order as its lookups.
   */
  private ActivityInitiateNetsclickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnInitiateNof, @NonNull ImageView ivPaymentMethod,
      @NonNull LinearLayout linCheckFund, @NonNull LinearLayout linDebit,
      @NonNull LinearLayout linPayWithAnotherCard, @NonNull LinearLayout linPayment,
      @NonNull RecyclerView rvPaymentMethod, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvSubtotalPayment, @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.btnInitiateNof = btnInitiateNof;
    this.ivPaymentMethod = ivPaymentMethod;
    this.linCheckFund = linCheckFund;
    this.linDebit = linDebit;
    this.linPayWithAnotherCard = linPayWithAnotherCard;
    this.linPayment = linPayment;
    this.rvPaymentMethod = rvPaymentMethod;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSubtotalPayment = tvSubtotalPayment;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateNetsclickBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateNetsclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given;
    // that parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_initiate_netsclick, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateNetsclickBinding bind(@NonNull View rootView) {
    int id;
    // Each check below sets id before its lookup, so breaking out leaves id naming the view that
    // failed.
    missingId: {
      // This id is written in camelCase, unlike the snake_case ids around it; the generated field
      // name follows it unchanged.
      id = R.id.btnInitiateNof;
      LinearLayout btnInitiateNof = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiateNof == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_check_fund;
      LinearLayout linCheckFund = ViewBindings.findChildViewById(rootView, id);
      if (linCheckFund == null) {
        break missingId;
      }

      id = R.id.lin_debit;
      LinearLayout linDebit = ViewBindings.findChildViewById(rootView, id);
      if (linDebit == null) {
        break missingId;
      }

      id = R.id.lin_pay_with_another_card;
      LinearLayout linPayWithAnotherCard = ViewBindings.findChildViewById(rootView, id);
      if (linPayWithAnotherCard == null) {
        break missingId;
      }

      id = R.id.lin_payment;
      LinearLayout linPayment = ViewBindings.findChildViewById(rootView, id);
      if (linPayment == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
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

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_payment;
      TextView tvSubtotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPayment == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups found a view; the LinearLayout cast still
      // fails if the layout's root is another class.
      return new ActivityInitiateNetsclickBinding((LinearLayout) rootView, btnInitiateNof,
          ivPaymentMethod, linCheckFund, linDebit, linPayWithAnotherCard, linPayment,
          rvPaymentMethod, toolbar, toolbarArea, tvPaymentMethod, tvSubtotalPayment,
          tvTotalPayment);
    }
    // For example, if only lin_debit is missing, the first three lookups pass, id is left as
    // R.id.lin_debit, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
