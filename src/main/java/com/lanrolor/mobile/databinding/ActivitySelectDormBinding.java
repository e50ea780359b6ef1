/*
 * Wraps the activity_select_dorm layout, whose root is a ConstraintLayout, exposing its cart
 * control, search field, floating button, dorm list, pull-to-refresh container, toolbar pieces and
 * three text views as typed final fields. inflate builds the view tree and hands its root to bind.
 * bind resolves all eleven ids in a fixed order and reaches the private constructor only when
 * every one is found, so an instance holds eleven non-null references that never change. The first
 * id that cannot be found ends bind with a NullPointerException naming it.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class ActivitySelectDormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RelativeLayout, so the element with id btn_cart must be a RelativeLayout or subclass; a
   * different widget there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnCart;

  @NonNull
  public final EditText etSearchDorm;

  @NonNull
  public final FloatingActionButton fabEditProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvDorm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSuggestedDorm;

  /**
   * Called only from bind, once all eleven lookups have succeeded.
   */
  private ActivitySelectDormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnCart, @NonNull EditText etSearchDorm,
      @NonNull FloatingActionButton fabEditProfile, @NonNull LinearLayout linearLayout,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvDorm,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView tvCartCount,
      @NonNull TextView tvNoData, @NonNull TextView tvSuggestedDorm) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.etSearchDorm = etSearchDorm;
    this.fabEditProfile = fabEditProfile;
    this.linearLayout = linearLayout;
    this.pullToRefresh = pullToRefresh;
    this.rvDorm = rvDorm;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvCartCount = tvCartCount;
    this.tvNoData = tvNoData;
    this.tvSuggestedDorm = tvSuggestedDorm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed ConstraintLayout through a covariant
    // override of ViewBinding.getRoot so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySelectDormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root rather than parent; addView
    // below does the attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_dorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The eleven checks run from btn_cart to tv_suggested_dorm; if rv_dorm and tv_no_data are both
    // absent, the exception names rv_dorm because it is checked first.
    missingId: {
      id = R.id.btn_cart;
      RelativeLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.et_search_dorm;
      EditText etSearchDorm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDorm == null) {
        break missingId;
      }

      id = R.id.fab_edit_profile;
      FloatingActionButton fabEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabEditProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tv_suggested_dorm;
      TextView tvSuggestedDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedDorm == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // though every child lookup passed.
      return new ActivitySelectDormBinding((ConstraintLayout) rootView, btnCart, etSearchDorm,
          fabEditProfile, linearLayout, pullToRefresh, rvDorm, toolbar, toolbarArea, tvCartCount,
          tvNoData, tvSuggestedDorm);
    }
    // getResourceName turns the int id into package:type/entry form, e.g.
    // com.lanrolor.mobile:id/rv_dorm, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
