/*
 * Wraps one inflated item_mobile_number layout and holds typed references to its checkbox, two
 * image views and phone-number text view. Both inflate overloads lead into bind. bind resolves
 * every child by ID once, so callers read fields instead of searching the tree again. A binding is
 * produced only when all four children exist and the root is a LinearLayout; otherwise bind throws
 * before any object is built.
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

public final class ItemMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPhone;

  @NonNull
  public final ImageView ivDeleteNumber;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so an instance comes only from bind, after each of the four lookups has returned a
   * non-null view.
   */
  private ItemMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPhone,
      @NonNull ImageView ivDeleteNumber, @NonNull ImageView ivPhone,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.cbPhone = cbPhone;
    this.ivDeleteNumber = ivDeleteNumber;
    this.ivPhone = ivPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching stays
    // false because LayoutInflater would then return the parent instead of the item root; the item
    // is added by hand below.
    View root = inflater.inflate(R.layout.item_mobile_number, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_phone;
      CheckBox cbPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete_number;
      ImageView ivDeleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNumber == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemMobileNumberBinding((LinearLayout) rootView, cbPhone, ivDeleteNumber, ivPhone,
          tvPhoneNumber);
    }
    // Reached only through a break, with id still holding the ID that failed: if cb_phone and
    // iv_delete_number are found but iv_phone is not, the message names iv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
