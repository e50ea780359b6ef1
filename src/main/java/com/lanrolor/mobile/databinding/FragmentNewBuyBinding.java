/*
 * Binds the fragment_new_buy layout to typed fields: a RelativeLayout root containing a search
 * field, a cart button and count, pull-to-refresh and scroll containers, four RecyclerViews and
 * their no-data and title views. inflate creates the tree and always passes its root to bind. bind
 * resolves twenty children by id in a fixed order, takes one more field directly from the root,
 * and only then calls the private constructor. Every field is final and non-null once an instance
 * exists, and getRoot and linParent return the same object.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentNewBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final EditText etSearchDorm;

  @NonNull
  public final RoundedImageView ivImageBuy;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is always the same object
   * as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout linParent;

  /**
   * Its layout id is linearLayout and bind uses R.id.linearLayout as-is, so renaming that id in
   * the layout requires changing the lookup below.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvDorm;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductX;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDataRvProduct;

  @NonNull
  public final TextView tvNoDataRvProductX;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductXTitle;

  @NonNull
  public final TextView tvSuggestedDorm;

  @NonNull
  public final LinearLayout vProductTitle;

  @NonNull
  public final LinearLayout vProductXTitle;

  @NonNull
  public final ConstraintLayout vSelectDorm;

  /**
   * Takes twenty-two positional parameters, among them seven TextViews, four RecyclerViews and
   * three LinearLayouts, so swapping two same-typed arguments compiles but binds the wrong views.
   * rootView and linParent are both RelativeLayout and receive the same object.
   */
  private FragmentNewBuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCart,
      @NonNull EditText etSearchDorm, @NonNull RoundedImageView ivImageBuy,
      @NonNull RelativeLayout linParent, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nsv, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvDorm, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvProductX, @NonNull RecyclerView rvSection,
      @NonNull TextView tvCartCount, @NonNull TextView tvNoData,
      @NonNull TextView tvNoDataRvProduct, @NonNull TextView tvNoDataRvProductX,
      @NonNull TextView tvProductTitle, @NonNull TextView tvProductXTitle,
      @NonNull TextView tvSuggestedDorm, @NonNull LinearLayout vProductTitle,
      @NonNull LinearLayout vProductXTitle, @NonNull ConstraintLayout vSelectDorm) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.etSearchDorm = etSearchDorm;
    this.ivImageBuy = ivImageBuy;
    this.linParent = linParent;
    this.linearLayout = linearLayout;
    this.nsv = nsv;
    this.pullToRefresh = pullToRefresh;
    this.rvDorm = rvDorm;
    this.rvProduct = rvProduct;
    this.rvProductX = rvProductX;
    this.rvSection = rvSection;
    this.tvCartCount = tvCartCount;
    this.tvNoData = tvNoData;
    this.tvNoDataRvProduct = tvNoDataRvProduct;
    this.tvNoDataRvProductX = tvNoDataRvProductX;
    this.tvProductTitle = tvProductTitle;
    this.tvProductXTitle = tvProductXTitle;
    this.tvSuggestedDorm = tvSuggestedDorm;
    this.vProductTitle = vProductTitle;
    this.vProductXTitle = vProductXTitle;
    this.vSelectDorm = vSelectDorm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater drops the root's layout_*
    // attributes and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned View is always the layout's
    // own root, which bind needs. Attaching to the parent is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_new_buy, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Because lookups run in a fixed order, a layout lacking both tv_no_data and v_select_dorm
    // breaks at tv_no_data and reports only that id. Restoring it and rerunning would then report
    // v_select_dorm.
    missingId: {
      id = R.id.btn_cart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.et_search_dorm;
      EditText etSearchDorm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDorm == null) {
        break missingId;
      }

      id = R.id.iv_image_buy;
      RoundedImageView ivImageBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBuy == null) {
        break missingId;
      }

      // linParent is taken from the root by a cast, with no lookup and no update to id, so it can
      // never trigger the missing-view error. If the root is not a RelativeLayout, this cast
      // throws ClassCastException before any later lookup.
      RelativeLayout linParent = (RelativeLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_dorm;
      RecyclerView rvDorm = ViewBindings.findChildViewById(rootView, id);
      if (rvDorm == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_product_x;
      RecyclerView rvProductX = ViewBindings.findChildViewById(rootView, id);
      if (rvProductX == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data_rv_product;
      TextView tvNoDataRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRvProduct == null) {
        break missingId;
      }

      id = R.id.tv_no_data_rv_product_x;
      TextView tvNoDataRvProductX = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataRvProductX == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_x_title;
      TextView tvProductXTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductXTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_dorm;
      TextView tvSuggestedDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedDorm == null) {
        break missingId;
      }

      id = R.id.v_product_title;
      LinearLayout vProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (vProductTitle == null) {
        break missingId;
      }

      id = R.id.v_product_x_title;
      LinearLayout vProductXTitle = ViewBindings.findChildViewById(rootView, id);
      if (vProductXTitle == null) {
        break missingId;
      }

      id = R.id.v_select_dorm;
      ConstraintLayout vSelectDorm = ViewBindings.findChildViewById(rootView, id);
      if (vSelectDorm == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and linParent refer
      // to the one root object. This line is reached only after every lookup succeeded.
      return new FragmentNewBuyBinding((RelativeLayout) rootView, btnCart, etSearchDorm,
          ivImageBuy, linParent, linearLayout, nsv, pullToRefresh, rvDorm, rvProduct, rvProductX,
          rvSection, tvCartCount, tvNoData, tvNoDataRvProduct, tvNoDataRvProductX, tvProductTitle,
          tvProductXTitle, tvSuggestedDorm, vProductTitle, vProductXTitle, vSelectDorm);
    }
    // getResourceName maps the failing id to package:type/entry form. For example, a missing cart
    // button gives a message ending in id/btn_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
