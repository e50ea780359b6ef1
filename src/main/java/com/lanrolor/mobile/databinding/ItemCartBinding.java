/*
 * Binds the item_cart layout, a ConstraintLayout row with a delete icon, a product icon, an inner
 * LinearLayout and name and price texts. inflate builds the tree and passes it to bind. bind looks
 * up the five children in a fixed order. It then either builds the binding or throws an exception
 * naming the first ID not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so any click handling for deletion has to be attached by the caller.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView ivIconProduct;

  /**
   * Looked up by the ID llItemCart exactly as written, unlike the underscore-style IDs of the
   * other views.
   */
  @NonNull
  public final LinearLayout llItemCart;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView ivIconProduct, @NonNull LinearLayout llItemCart,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivIconProduct = ivIconProduct;
    this.llItemCart = llItemCart;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams for that parent, so
    // sizes in the layout can apply. addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Written before each lookup so that a break leaves id naming the view that failed.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon_product;
      ImageView ivIconProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivIconProduct == null) {
        break missingId;
      }

      id = R.id.llItemCart;
      LinearLayout llItemCart = ViewBindings.findChildViewById(rootView, id);
      if (llItemCart == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all five lookups succeed.
      return new ItemCartBinding((ConstraintLayout) rootView, btnDelete, ivIconProduct, llItemCart,
          tvProductName, tvProductPrice);
    }
    // Example: with tv_product_price missing, the first four lookups succeed, id holds
    // R.id.tv_product_price, and the message ends in com.lanrolor.mobile:id/tv_product_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
