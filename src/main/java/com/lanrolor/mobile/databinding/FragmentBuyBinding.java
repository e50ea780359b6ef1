/*
 * Binds the buy screen's layout to 15 typed view references under a RelativeLayout root, among
 * them a search field, a refresh container, a scroll view, three RecyclerViews and a TabLayout.
 * inflate builds the tree from R.layout.fragment_buy and passes it to bind. bind looks up each
 * required id in a fixed order and constructs the binding only when all are present. The first
 * absent id stops the search and is reported in a NullPointerException. The root is stored twice:
 * privately for getRoot, and publicly as linParent.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGoldenNumber;

  @NonNull
  public final EditText etSearchDorm;

  @NonNull
  public final FrameLayout flGoldenNumber;

  @NonNull
  public final RoundedImageView ivImageBuy;

  /**
   * Same object as rootView; it is not looked up by id but taken from the root by a cast.
   */
  @NonNull
  public final RelativeLayout linParent;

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
  public final RecyclerView rvPromo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSuggestedDorm;

  @NonNull
  public final ConstraintLayout vSelectDorm;

  /**
   * Private; bind passes rootView both as the first argument and as linParent, so linParent and
   * getRoot() are one view.
   */
  private FragmentBuyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGoldenNumber,
      @NonNull EditText etSearchDorm, @NonNull FrameLayout flGoldenNumber,
      @NonNull RoundedImageView ivImageBuy, @NonNull RelativeLayout linParent,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nsv,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvDorm,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvPromo, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvSuggestedDorm,
      @NonNull ConstraintLayout vSelectDorm) {
    this.rootView = rootView;
    this.btnGoldenNumber = btnGoldenNumber;
    this.etSearchDorm = etSearchDorm;
    this.flGoldenNumber = flGoldenNumber;
    this.ivImageBuy = ivImageBuy;
    this.linParent = linParent;
    this.linearLayout = linearLayout;
    this.nsv = nsv;
    this.pullToRefresh = pullToRefresh;
    this.rvDorm = rvDorm;
    this.rvProduct = rvProduct;
    this.rvPromo = rvPromo;
    this.tabLayout = tabLayout;
    this.tvNoData = tvNoData;
    this.tvSuggestedDorm = tvSuggestedDorm;
    this.vSelectDorm = vSelectDorm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Adding happens below when attachToParent is true,
    // and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the root already attached.
    return bind(root);
  }

  /**
   * Makes fourteen id lookups plus one cast of the root. The cast to RelativeLayout sits between
   * the iv_image_buy and linearLayout lookups, so a wrong root type is detected only once the
   * first four views have been found.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if iv_image_buy is absent, the block breaks after three successful lookups with
    // id equal to R.id.iv_image_buy. The root cast and all later lookups are then skipped.
    missingId: {
      id = R.id.btn_golden_number;
      ImageView btnGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldenNumber == null) {
        break missingId;
      }

      id = R.id.et_search_dorm;
      EditText etSearchDorm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDorm == null) {
        break missingId;
      }

      id = R.id.fl_golden_number;
      FrameLayout flGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (flGoldenNumber == null) {
        break missingId;
      }

      id = R.id.iv_image_buy;
      RoundedImageView ivImageBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBuy == null) {
        break missingId;
      }

      // A ClassCastException here skips the missing-view path entirely and propagates as is.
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

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The target type is inferred from the variable, so a different view class under tab_layout
      // throws ClassCastException at this assignment rather than being reported as missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.v_select_dorm;
      ConstraintLayout vSelectDorm = ViewBindings.findChildViewById(rootView, id);
      if (vSelectDorm == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // linParent.
      return new FragmentBuyBinding((RelativeLayout) rootView, btnGoldenNumber, etSearchDorm,
          flGoldenNumber, ivImageBuy, linParent, linearLayout, nsv, pullToRefresh, rvDorm, rvProduct,
          rvPromo, tabLayout, tvNoData, tvSuggestedDorm, vSelectDorm);
    }
    // The reported name has the "package:id/name" form, e.g. "com.lanrolor.mobile:id/rv_promo".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is carried; any later absent views go unreported until this one is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
