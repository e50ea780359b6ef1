/*
 * Keeps the item_golden_number_price layout's LinearLayout root together with its one required
 * TextView, tv_golden_number_price. Both inflate overloads end in bind, which finds that TextView
 * below the root and either returns a full binding or throws a NullPointerException naming the
 * absent id.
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
 * Views of item_golden_number_price that have ids.
 */
public final class ItemGoldenNumberPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoldenNumberPrice;

  private ItemGoldenNumberPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoldenNumberPrice) {
    this.rootView = rootView;
    this.tvGoldenNumberPrice = tvGoldenNumberPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldenNumberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldenNumberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the row root that bind needs; parent, when given,
    // only supplies layout parameters until the optional addView, which then needs it non-null.
    View root = inflater.inflate(R.layout.item_golden_number_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldenNumberPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_golden_number_price;
      TextView tvGoldenNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldenNumberPrice == null) {
        break missingId;
      }

      // Only reached once the TextView was found; the cast expects a LinearLayout at the top of
      // the tree.
      return new ItemGoldenNumberPriceBinding((LinearLayout) rootView, tvGoldenNumberPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
