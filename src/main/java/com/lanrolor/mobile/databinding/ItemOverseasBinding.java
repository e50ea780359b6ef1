/*
 * Binds the item_overseas layout, exposing a CardView, an image view and a product-name text view
 * under a LinearLayout root. inflate produces the view tree and bind resolves the three children
 * by ID. If one is missing, bind throws with that child's ID rather than returning a partial
 * binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemOverseasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, so the view with ID btn_service must be a CardView or a subclass; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final CardView btnService;

  @NonNull
  public final ImageView ivOverseas;

  @NonNull
  public final TextView tvProductName;

  private ItemOverseasBinding(@NonNull LinearLayout rootView, @NonNull CardView btnService,
      @NonNull ImageView ivOverseas, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.ivOverseas = ivOverseas;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while leaving attachment
    // false keeps the returned view the item root.
    View root = inflater.inflate(R.layout.item_overseas, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverseasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_service;
      CardView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_overseas;
      ImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseas == null) {
        break missingId;
      }

      // Last lookup: reaching the failure branch here means btn_service and iv_overseas were both
      // found, and the message names tv_product_name.
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemOverseasBinding((LinearLayout) rootView, btnService, ivOverseas,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
