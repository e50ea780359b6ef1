/*
 * Gives typed access to the views of the fragment_new_home layout, under a RelativeLayout root.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * already-inflated root straight to bind. bind looks up each of the 34 child views by id in a
 * fixed order and stops at the first one it cannot find, throwing an exception that names that
 * view's resource. Only when all 34 are found does it build the instance, whose root getRoot then
 * returns.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrolor.mobile.R;

/**
 * Instances come only from bind, so every public field holds a view that was found under the root.
 * The fields are final and set once, so a binding keeps pointing at the views that existed when
 * bind ran.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView basePlanExpired;

  @NonNull
  public final TextView basePlanTitle;

  @NonNull
  public final Button btnAddNumber;

  @NonNull
  public final TextView btnFreeWifi;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final Button btnPersonalisation;

  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final ImageView btnRefreshUsage;

  @NonNull
  public final ImageButton btnShowMobileNumber;

  @NonNull
  public final CardView cardBasePlan;

  @NonNull
  public final CardView cardSelectNumber;

  @NonNull
  public final CardView cardVasPlan;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final LinearLayout eRemit;

  @NonNull
  public final ImageView expandBasePlan;

  @NonNull
  public final ImageView expandVas;

  @NonNull
  public final ConstraintLayout expandedBasePlan;

  @NonNull
  public final RecyclerView expandedVas;

  @NonNull
  public final FrameLayout flOverseas;

  @NonNull
  public final TextView greeting;

  /**
   * A ConstraintLayout Guideline is a View like the others, so it is looked up and held the same
   * way, even though it only positions its siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linPhoneNumber;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ViewPager2 mainCard;

  @NonNull
  public final LinearLayout overseas;

  @NonNull
  public final ConstraintLayout prevNextViewgroup;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvPhoneNumber;

  /**
   * The field is a ViewPager2, and bind assigns the looked-up view to that type. The view with id
   * rv_promo must therefore be a ViewPager2, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager2 rvPromo;

  @NonNull
  public final RecyclerView rvUsageBasePlan;

  @NonNull
  public final TextView tvUserPhoneNumber;

  /**
   * Typed as plain View, so any widget class under v_background satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final TextView vasTitle;

  private FragmentNewHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView appTitle,
      @NonNull TextView basePlanExpired, @NonNull TextView basePlanTitle,
      @NonNull Button btnAddNumber, @NonNull TextView btnFreeWifi, @NonNull LinearLayout btnNext,
      @NonNull Button btnPersonalisation, @NonNull LinearLayout btnPrevious,
      @NonNull ImageView btnRefreshUsage, @NonNull ImageButton btnShowMobileNumber,
      @NonNull CardView cardBasePlan, @NonNull CardView cardSelectNumber,
      @NonNull CardView cardVasPlan, @NonNull TextView disclaimer, @NonNull LinearLayout eRemit,
      @NonNull ImageView expandBasePlan, @NonNull ImageView expandVas,
      @NonNull ConstraintLayout expandedBasePlan, @NonNull RecyclerView expandedVas,
      @NonNull FrameLayout flOverseas, @NonNull TextView greeting, @NonNull Guideline guideline,
      @NonNull LinearLayout linPhoneNumber, @NonNull LinearLayout linearLayout2,
      @NonNull ViewPager2 mainCard, @NonNull LinearLayout overseas,
      @NonNull ConstraintLayout prevNextViewgroup, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvPhoneNumber, @NonNull ViewPager2 rvPromo,
      @NonNull RecyclerView rvUsageBasePlan, @NonNull TextView tvUserPhoneNumber,
      @NonNull View vBackground, @NonNull TextView vasTitle) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.basePlanExpired = basePlanExpired;
    this.basePlanTitle = basePlanTitle;
    this.btnAddNumber = btnAddNumber;
    this.btnFreeWifi = btnFreeWifi;
    this.btnNext = btnNext;
    this.btnPersonalisation = btnPersonalisation;
    this.btnPrevious = btnPrevious;
    this.btnRefreshUsage = btnRefreshUsage;
    this.btnShowMobileNumber = btnShowMobileNumber;
    this.cardBasePlan = cardBasePlan;
    this.cardSelectNumber = cardSelectNumber;
    this.cardVasPlan = cardVasPlan;
    this.disclaimer = disclaimer;
    this.eRemit = eRemit;
    this.expandBasePlan = expandBasePlan;
    this.expandVas = expandVas;
    this.expandedBasePlan = expandedBasePlan;
    this.expandedVas = expandedVas;
    this.flOverseas = flOverseas;
    this.greeting = greeting;
    this.guideline = guideline;
    this.linPhoneNumber = linPhoneNumber;
    this.linearLayout2 = linearLayout2;
    this.mainCard = mainCard;
    this.overseas = overseas;
    this.prevNextViewgroup = prevNextViewgroup;
    this.pullToRefresh = pullToRefresh;
    this.rvPhoneNumber = rvPhoneNumber;
    this.rvPromo = rvPromo;
    this.rvUsageBasePlan = rvUsageBasePlan;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.vBackground = vBackground;
    this.vasTitle = vasTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches separately. That way the inflater
    // returns the layout's own top view rather than the parent, and bind needs that top view to
    // search under.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block either returns a binding or breaks out. The code after it therefore runs only
    // after a failed lookup, and id then holds the id that failed.
    missingId: {
      // id is set before each lookup so that a break carries the id just tried.
      id = R.id.app_title;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and returns null when nothing matches. The result is cast to the declared local type on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.base_plan_expired;
      TextView basePlanExpired = ViewBindings.findChildViewById(rootView, id);
      if (basePlanExpired == null) {
        break missingId;
      }

      id = R.id.base_plan_title;
      TextView basePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (basePlanTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_number;
      Button btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.btn_free_wifi;
      TextView btnFreeWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeWifi == null) {
        break missingId;
      }

      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_personalisation;
      Button btnPersonalisation = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalisation == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      LinearLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_refresh_usage;
      ImageView btnRefreshUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshUsage == null) {
        break missingId;
      }

      id = R.id.btn_show_mobile_number;
      ImageButton btnShowMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMobileNumber == null) {
        break missingId;
      }

      id = R.id.card_base_plan;
      CardView cardBasePlan = ViewBindings.findChildViewById(rootView, id);
      if (cardBasePlan == null) {
        break missingId;
      }

      id = R.id.card_select_number;
      CardView cardSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectNumber == null) {
        break missingId;
      }

      id = R.id.card_vas_plan;
      CardView cardVasPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardVasPlan == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.e_remit;
      LinearLayout eRemit = ViewBindings.findChildViewById(rootView, id);
      if (eRemit == null) {
        break missingId;
      }

      id = R.id.expand_base_plan;
      ImageView expandBasePlan = ViewBindings.findChildViewById(rootView, id);
      if (expandBasePlan == null) {
        break missingId;
      }

      id = R.id.expand_vas;
      ImageView expandVas = ViewBindings.findChildViewById(rootView, id);
      if (expandVas == null) {
        break missingId;
      }

      id = R.id.expanded_base_plan;
      ConstraintLayout expandedBasePlan = ViewBindings.findChildViewById(rootView, id);
      if (expandedBasePlan == null) {
        break missingId;
      }

      id = R.id.expanded_vas;
      RecyclerView expandedVas = ViewBindings.findChildViewById(rootView, id);
      if (expandedVas == null) {
        break missingId;
      }

      id = R.id.fl_overseas;
      FrameLayout flOverseas = ViewBindings.findChildViewById(rootView, id);
      if (flOverseas == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lin_phone_number;
      LinearLayout linPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (linPhoneNumber == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.main_card;
      ViewPager2 mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.overseas;
      LinearLayout overseas = ViewBindings.findChildViewById(rootView, id);
      if (overseas == null) {
        break missingId;
      }

      id = R.id.prev_next_viewgroup;
      ConstraintLayout prevNextViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (prevNextViewgroup == null) {
        break missingId;
      }

      // pull_to_refresh is found as a descendant like every other view, so this SwipeRefreshLayout
      // sits inside the RelativeLayout root rather than being the root.
      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_phone_number;
      RecyclerView rvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      ViewPager2 rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.rv_usage_base_plan;
      RecyclerView rvUsageBasePlan = ViewBindings.findChildViewById(rootView, id);
      if (rvUsageBasePlan == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.vas_title;
      TextView vasTitle = ViewBindings.findChildViewById(rootView, id);
      if (vasTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. A different root class
      // throws ClassCastException here, even after all 34 children were found.
      return new FragmentNewHomeBinding((RelativeLayout) rootView, appTitle, basePlanExpired,
          basePlanTitle, btnAddNumber, btnFreeWifi, btnNext, btnPersonalisation, btnPrevious,
          btnRefreshUsage, btnShowMobileNumber, cardBasePlan, cardSelectNumber, cardVasPlan,
          disclaimer, eRemit, expandBasePlan, expandVas, expandedBasePlan, expandedVas, flOverseas,
          greeting, guideline, linPhoneNumber, linearLayout2, mainCard, overseas, prevNextViewgroup,
          pullToRefresh, rvPhoneNumber, rvPromo, rvUsageBasePlan, tvUserPhoneNumber, vBackground,
          vasTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view, e.g. "com.lanrolor.mobile:id/vas_title" when vas_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
