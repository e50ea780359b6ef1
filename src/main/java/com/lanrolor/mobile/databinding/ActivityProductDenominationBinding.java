/*
 * Binds the ten widgets of the product-denomination layout to final fields of one holder. They
 * include two LinearLayouts named for the found and not-found cases, a RecyclerView, a CardView
 * and the toolbar pair. inflate parses activity_product_denomination and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all ten are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProductDenominationBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given. A layout whose root is another
   * type fails with ClassCastException, but only after all ten lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnOk is held as a TextView and btnService as a CardView, matching the types bind looks up. A
   * different widget class in the layout would fail at that lookup's assignment.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CardView btnService;

  @NonNull
  public final ImageView ivImageNotFound;

  @NonNull
  public final ImageView ivOverseas;

  @NonNull
  public final LinearLayout linProductFound;

  @NonNull
  public final LinearLayout linProductNotFound;

  @NonNull
  public final RecyclerView rvDenomination;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvServiceName;

  private ActivityProductDenominationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull CardView btnService, @NonNull ImageView ivImageNotFound,
      @NonNull ImageView ivOverseas, @NonNull LinearLayout linProductFound,
      @NonNull LinearLayout linProductNotFound, @NonNull RecyclerView rvDenomination,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnService = btnService;
    this.ivImageNotFound = ivImageNotFound;
    this.ivOverseas = ivOverseas;
    this.linProductFound = linProductFound;
    this.linProductNotFound = linProductNotFound;
    this.rvDenomination = rvDenomination;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here. Attaching is done below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_product_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDenominationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, with both btn_ok and
      // tv_service_name absent, the message names btn_ok.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_service;
      CardView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_image_not_found;
      ImageView ivImageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNotFound == null) {
        break missingId;
      }

      id = R.id.iv_overseas;
      ImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseas == null) {
        break missingId;
      }

      id = R.id.lin_product_found;
      LinearLayout linProductFound = ViewBindings.findChildViewById(rootView, id);
      if (linProductFound == null) {
        break missingId;
      }

      id = R.id.lin_product_not_found;
      LinearLayout linProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (linProductNotFound == null) {
        break missingId;
      }

      id = R.id.rv_denomination;
      RecyclerView rvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (rvDenomination == null) {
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

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ActivityProductDenominationBinding((LinearLayout) rootView, btnOk, btnService,
          ivImageNotFound, ivOverseas, linProductFound, linProductNotFound, rvDenomination, toolbar,
          toolbarArea, tvServiceName);
    }
    // id still holds the value set just before the failing break. getResourceName turns that int
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
