/*
 * Binds the item_package layout. Its LinearLayout root holds an image view, title and content text
 * views, and two children typed only as View. inflate creates the tree and bind looks up the five
 * children in field order. bind returns a binding only when every lookup succeeds, so all public
 * fields are non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvPromoContent;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * Typed as plain View, so whatever widget carries ID v_after is accepted; no narrower type is
   * checked.
   */
  @NonNull
  public final View vAfter;

  /**
   * Likewise typed as View, so any widget with ID v_before satisfies the lookup.
   */
  @NonNull
  public final View vBefore;

  private ItemPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromo,
      @NonNull TextView tvPromoContent, @NonNull TextView tvPromoTitle, @NonNull View vAfter,
      @NonNull View vBefore) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
    this.tvPromoContent = tvPromoContent;
    this.tvPromoTitle = tvPromoTitle;
    this.vAfter = vAfter;
    this.vBefore = vBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; not attaching here keeps the returned view the
    // LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_content;
      TextView tvPromoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoContent == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.v_after;
      View vAfter = ViewBindings.findChildViewById(rootView, id);
      if (vAfter == null) {
        break missingId;
      }

      // Final lookup: if it fails, all four earlier views were found and the message names
      // v_before.
      id = R.id.v_before;
      View vBefore = ViewBindings.findChildViewById(rootView, id);
      if (vBefore == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here, after all five lookups have
      // succeeded.
      return new ItemPackageBinding((LinearLayout) rootView, ivPromo, tvPromoContent, tvPromoTitle,
          vAfter, vBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
