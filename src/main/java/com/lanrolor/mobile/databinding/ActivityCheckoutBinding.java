/*
 * Gives typed access to the RelativeLayout root and twelve child views of the activity_checkout
 * layout. inflate creates the view tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves each id in declaration order and either builds an instance whose fields are all
 * non-null or throws NullPointerException naming the first id it could not find. The instance
 * keeps no other state.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_add_item, Button included, passes the
   * cast in bind.
   */
  @NonNull
  public final TextView btnAddItem;

  @NonNull
  public final TextView btnClear;

  /**
   * Typed as ImageView, so the btn_previous element must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final LinearLayout linCart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvCartNotification;

  @NonNull
  public final TextView tvCheckoutLabel;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddItem,
      @NonNull TextView btnClear, @NonNull ImageView btnPrevious, @NonNull LinearLayout linCart,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvCartNotification, @NonNull TextView tvCheckoutLabel,
      @NonNull TextView tvPayment, @NonNull TextView tvPrevious, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnClear = btnClear;
    this.btnPrevious = btnPrevious;
    this.linCart = linCart;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvCartNotification = tvCartNotification;
    this.tvCheckoutLabel = tvCheckoutLabel;
    this.tvPayment = tvPayment;
    this.tvPrevious = tvPrevious;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind needs; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in order, and the first one that returns null breaks out with id set to
    // that view; e.g. if tv_total is absent, the eleven before it succeed and the message names
    // tv_total.
    missingId: {
      id = R.id.btn_add_item;
      // The generic lookup result is cast to TextView on assignment, so a view of another class
      // throws ClassCastException rather than breaking out.
      TextView btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.lin_cart;
      LinearLayout linCart = ViewBindings.findChildViewById(rootView, id);
      if (linCart == null) {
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

      id = R.id.tv_cart_notification;
      TextView tvCartNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNotification == null) {
        break missingId;
      }

      id = R.id.tv_checkout_label;
      TextView tvCheckoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      // This id is written tvPrevious, unlike its snake_case neighbours, so the layout must
      // declare exactly that name.
      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, btnAddItem, btnClear,
          btnPrevious, linCart, toolbar, toolbarArea, tvCartNotification, tvCheckoutLabel,
          tvPayment, tvPrevious, tvSubTotal, tvTotal);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
