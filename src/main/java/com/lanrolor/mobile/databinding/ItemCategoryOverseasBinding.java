/*
 * Binds the item_category_overseas layout: a LinearLayout with a category name and a nested
 * product list. inflate builds the tree and passes it to bind. bind looks up rv_overseas_product,
 * then tv_category_name, and returns a binding or throws an exception naming the first ID that is
 * missing.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemCategoryOverseasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside this item; bind only checks that it exists and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvOverseasProduct;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryOverseasBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOverseasProduct, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.rvOverseasProduct = rvOverseasProduct;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams match it; attachment happens through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_overseas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOverseasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows each lookup so that, after a break, it identifies the missing view.
      id = R.id.rv_overseas_product;
      RecyclerView rvOverseasProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvOverseasProduct == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new ItemCategoryOverseasBinding((LinearLayout) rootView, rvOverseasProduct,
          tvCategoryName);
    }
    // Example: if rv_overseas_product is absent, the block breaks at once and the message ends in
    // com.lanrolor.mobile:id/rv_overseas_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
