/*
 * Binds the item_list_wifi layout: a LinearLayout root holding two LinearLayout containers and
 * four TextViews, each reachable as a field. inflate builds the layout and hands its root to bind,
 * while bind alone suits a view that already exists; either way every field is non-null once a
 * binding is returned.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

/**
 * Views of item_list_wifi that have ids.
 */
public final class ItemListWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linMyVoucher;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDetailMount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemListWifiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linMyVoucher,
      @NonNull LinearLayout linPrice, @NonNull TextView tvDetail, @NonNull TextView tvDetailMount,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.linMyVoucher = linMyVoucher;
    this.linPrice = linPrice;
    this.tvDetail = tvDetail;
    this.tvDetailMount = tvDetailMount;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout parameters, so
    // they are dropped until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve layout parameters; attaching happens below, so the root and
    // not parent is what bind receives.
    View root = inflater.inflate(R.layout.item_list_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWifiBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first null, so when several views are
    // missing only the first of lin_my_voucher, lin_price, tv_detail, tv_detail_mount, tv_price
    // and tv_product_name is reported.
    missingId: {
      id = R.id.lin_my_voucher;
      LinearLayout linMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (linMyVoucher == null) {
        break missingId;
      }

      id = R.id.lin_price;
      LinearLayout linPrice = ViewBindings.findChildViewById(rootView, id);
      if (linPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_mount;
      TextView tvDetailMount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      return new ItemListWifiBinding((LinearLayout) rootView, linMyVoucher, linPrice, tvDetail,
          tvDetailMount, tvPrice, tvProductName);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
