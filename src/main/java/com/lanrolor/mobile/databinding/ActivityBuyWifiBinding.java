/*
 * Holds direct references to eight child views of the activity_buy_wifi layout and its
 * ConstraintLayout root, so callers reach them without further findViewById calls. inflate builds
 * the view tree and passes it to bind, and bind can also be called on a tree that is already
 * inflated. bind resolves the ids in a fixed order and either returns an instance with every field
 * set or throws. The fields are final, so an instance stays tied to the tree it was bound to.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBuyWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnCart;

  @NonNull
  public final FloatingActionButton fabEditProfile;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvNoData;

  private ActivityBuyWifiBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnCart,
      @NonNull FloatingActionButton fabEditProfile, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvProduct, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvCartCount, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.fabEditProfile = fabEditProfile;
    this.pullToRefresh = pullToRefresh;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvCartCount = tvCartCount;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and the caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root rather than the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.activity_buy_wifi, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view being
    // sought, so the first absent id in this order is the one reported; e.g. if tv_cart_count is
    // absent, the six lookups before it succeed and the exception names tv_cart_count.
    missingId: {
      id = R.id.btn_cart;
      // The generic lookup result is cast to RelativeLayout on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      RelativeLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.fab_edit_profile;
      FloatingActionButton fabEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabEditProfile == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarArea;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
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

      return new ActivityBuyWifiBinding((ConstraintLayout) rootView, btnCart, fabEditProfile,
          pullToRefresh, rvProduct, toolbar, toolbarArea, tvCartCount, tvNoData);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
