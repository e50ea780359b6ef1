/*
 * Holds typed references to the eighteen named child views of the fragment_home layout plus its
 * RelativeLayout root. These include a CircularProgressIndicator from an external library, two
 * card views, several text fields and a promo RecyclerView. inflate builds the tree and always
 * ends in bind, which looks each child up by id in a fixed order and calls the constructor only
 * once all are found. The fields are final and public, so callers read views directly and never
 * need findViewById on this layout.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.lanrolor.mobile.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type, so callers get the
   * root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFreeWifi;

  @NonNull
  public final ImageView btnShowMobileNumber;

  @NonNull
  public final CardView cvEremit;

  @NonNull
  public final CardView cvOverseas;

  @NonNull
  public final FrameLayout flOverseas;

  /**
   * Typed as the library's CircularProgressIndicator, so the layout must declare that class or a
   * subclass under lanrolor_indicator for bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator lanrolorIndicator;

  @NonNull
  public final ImageView ivEremit;

  @NonNull
  public final ImageView ivOverseas;

  @NonNull
  public final ImageView ivSelectedMenu;

  @NonNull
  public final LinearLayout linInformation;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linUsages;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final TextView tvPackageExpired;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSelectedMenu;

  @NonNull
  public final TextView tvSelectedQuota;

  @NonNull
  public final TextView tvUserPhoneNumber;

  /**
   * Parameters are positional and many share a type: six TextViews, four ImageViews, three
   * LinearLayouts and two CardViews. Swapping two arguments of the same type in the call from bind
   * still compiles but binds the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFreeWifi,
      @NonNull ImageView btnShowMobileNumber, @NonNull CardView cvEremit,
      @NonNull CardView cvOverseas, @NonNull FrameLayout flOverseas,
      @NonNull CircularProgressIndicator lanrolorIndicator, @NonNull ImageView ivEremit,
      @NonNull ImageView ivOverseas, @NonNull ImageView ivSelectedMenu,
      @NonNull LinearLayout linInformation, @NonNull LinearLayout linTop,
      @NonNull LinearLayout linUsages, @NonNull RecyclerView rvPromo,
      @NonNull TextView tvPackageExpired, @NonNull TextView tvPackageName,
      @NonNull TextView tvSelectedMenu, @NonNull TextView tvSelectedQuota,
      @NonNull TextView tvUserPhoneNumber) {
    this.rootView = rootView;
    this.btnFreeWifi = btnFreeWifi;
    this.btnShowMobileNumber = btnShowMobileNumber;
    this.cvEremit = cvEremit;
    this.cvOverseas = cvOverseas;
    this.flOverseas = flOverseas;
    this.lanrolorIndicator = lanrolorIndicator;
    this.ivEremit = ivEremit;
    this.ivOverseas = ivOverseas;
    this.ivSelectedMenu = ivSelectedMenu;
    this.linInformation = linInformation;
    this.linTop = linTop;
    this.linUsages = linUsages;
    this.rvPromo = rvPromo;
    this.tvPackageExpired = tvPackageExpired;
    this.tvPackageName = tvPackageName;
    this.tvSelectedMenu = tvSelectedMenu;
    this.tvSelectedQuota = tvSelectedQuota;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call; the binding creates no views of its own after
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater drops the root's layout_*
    // attributes and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately below. This way bind
    // always receives the inflated root itself rather than the parent, which the inflater would
    // return if it attached.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Each step overwrites id before its lookup, so after a break it names the failing view. For
    // example, a layout missing both rv_promo and tv_user_phone_number reports only rv_promo,
    // because rv_promo is checked first.
    missingId: {
      id = R.id.btn_free_wifi;
      TextView btnFreeWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeWifi == null) {
        break missingId;
      }

      id = R.id.btn_show_mobile_number;
      ImageView btnShowMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMobileNumber == null) {
        break missingId;
      }

      id = R.id.cv_eremit;
      CardView cvEremit = ViewBindings.findChildViewById(rootView, id);
      if (cvEremit == null) {
        break missingId;
      }

      id = R.id.cv_overseas;
      CardView cvOverseas = ViewBindings.findChildViewById(rootView, id);
      if (cvOverseas == null) {
        break missingId;
      }

      id = R.id.fl_overseas;
      FrameLayout flOverseas = ViewBindings.findChildViewById(rootView, id);
      if (flOverseas == null) {
        break missingId;
      }

      id = R.id.lanrolor_indicator;
      // findChildViewById is generic, so a lanrolor_indicator of another class throws
      // ClassCastException at this assignment instead of being reported as missing.
      CircularProgressIndicator lanrolorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lanrolorIndicator == null) {
        break missingId;
      }

      id = R.id.iv_eremit;
      ImageView ivEremit = ViewBindings.findChildViewById(rootView, id);
      if (ivEremit == null) {
        break missingId;
      }

      id = R.id.iv_overseas;
      ImageView ivOverseas = ViewBindings.findChildViewById(rootView, id);
      if (ivOverseas == null) {
        break missingId;
      }

      id = R.id.iv_selected_menu;
      ImageView ivSelectedMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMenu == null) {
        break missingId;
      }

      id = R.id.lin_information;
      LinearLayout linInformation = ViewBindings.findChildViewById(rootView, id);
      if (linInformation == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_usages;
      LinearLayout linUsages = ViewBindings.findChildViewById(rootView, id);
      if (linUsages == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.tv_package_expired;
      TextView tvPackageExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExpired == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_selected_menu;
      TextView tvSelectedMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMenu == null) {
        break missingId;
      }

      id = R.id.tv_selected_quota;
      TextView tvSelectedQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedQuota == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets the fields be
      // declared @NonNull. The root cast here also throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnFreeWifi, btnShowMobileNumber,
          cvEremit, cvOverseas, flOverseas, lanrolorIndicator, ivEremit, ivOverseas, ivSelectedMenu,
          linInformation, linTop, linUsages, rvPromo, tvPackageExpired, tvPackageName,
          tvSelectedMenu, tvSelectedQuota, tvUserPhoneNumber);
    }
    // The error surfaces as a NullPointerException, so callers that catch by type must catch that
    // class to handle a layout missing any of these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
