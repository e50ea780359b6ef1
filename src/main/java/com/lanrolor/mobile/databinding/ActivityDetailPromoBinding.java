/*
 * Inflates or wraps the activity_detail_promo layout and keeps its seven required views: two
 * images, a clickable-named text view and four text views. Unlike the toolbar-based screens, this
 * layout has no Toolbar or AppBarLayout among its bound views. bind checks each id in turn and
 * only constructs the binding once all of them are found.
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

public final class ActivityDetailPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyPackage;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvPromoDesc;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvPromoTitle;

  private ActivityDetailPromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnBuyPackage, @NonNull ImageView ivPromo, @NonNull TextView tvPromoDesc,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuyPackage = btnBuyPackage;
    this.ivPromo = ivPromo;
    this.tvPromoDesc = tvPromoDesc;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvPromoPrice = tvPromoPrice;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root as the layout root for bind.
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_detail_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPromoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy_package;
      // findChildViewById returns whatever type the caller declares, so the assignment casts to
      // TextView. A view under btn_buy_package that is not a TextView, such as one declared as an
      // ImageView, would throw ClassCastException here rather than break out.
      TextView btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.iv_promo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_desc;
      TextView tvPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDesc == null) {
        break missingId;
      }

      id = R.id.tv_promo_discount;
      TextView tvPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tv_promo_price;
      TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPrice == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the children's own types were already
      // checked at each assignment.
      return new ActivityDetailPromoBinding((LinearLayout) rootView, btnBack, btnBuyPackage,
          ivPromo, tvPromoDesc, tvPromoDiscount, tvPromoPrice, tvPromoTitle);
    }
    // Only a null lookup reaches this point; the resource name, for example package:id/iv_promo,
    // tells which id the layout lacks, and the first one missing in the checked order is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
