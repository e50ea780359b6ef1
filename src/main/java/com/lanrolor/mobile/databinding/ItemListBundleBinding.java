/*
 * Holds typed references to the four id-carrying views of the item_list_bundle layout under its
 * LinearLayout root. Either inflate overload creates the layout and passes its root to bind, which
 * looks up each view once and builds the binding, so callers read the fields directly instead of
 * calling findViewById.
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
 * Views of item_list_bundle that have ids.
 */
public final class ItemListBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linMyVoucher;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPrice;

  private ItemListBundleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linMyVoucher,
      @NonNull LinearLayout linPrice, @NonNull TextView tvDetail, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.linMyVoucher = linMyVoucher;
    this.linPrice = linPrice;
    this.tvDetail = tvDetail;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout parameters come from
    // parent while the call still returns the root itself; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_list_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBundleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming the missing
    // view; for example a layout without lin_price leaves id at R.id.lin_price, and the message
    // names it by its resource name.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemListBundleBinding((LinearLayout) rootView, linMyVoucher, linPrice, tvDetail,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
