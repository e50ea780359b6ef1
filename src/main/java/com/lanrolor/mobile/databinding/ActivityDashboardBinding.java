/*
 * Holds typed references to the ConstraintLayout root of activity_dashboard and seven child views,
 * including two fragment containers and a bottom navigation bar. inflate creates the tree and
 * passes it to bind, which resolves the ids in a fixed order. bind either returns an instance
 * whose fields are all non-null or throws NullPointerException for the first id it cannot find.
 * Fields are final, so the binding stays tied to one tree.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnCart;

  @NonNull
  public final FloatingActionButton fabEditProfile;

  /**
   * Both this and fragment are FragmentContainerView, so each of their ids must name that class in
   * the layout.
   */
  @NonNull
  public final FragmentContainerView flChooseNumber;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final BottomNavigationView linNavigation;

  @NonNull
  public final TextView tvCartCount;

  /**
   * Typed as plain View, so any view class under v_background passes the lookup.
   */
  @NonNull
  public final View vBackground;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnCart, @NonNull FloatingActionButton fabEditProfile,
      @NonNull FragmentContainerView flChooseNumber, @NonNull FragmentContainerView fragment,
      @NonNull BottomNavigationView linNavigation, @NonNull TextView tvCartCount,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.fabEditProfile = fabEditProfile;
    this.flChooseNumber = flChooseNumber;
    this.fragment = fragment;
    this.linNavigation = linNavigation;
    this.tvCartCount = tvCartCount;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind, not the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in this order, and the first null result breaks out with id left on that
    // view; e.g. if lin_navigation is absent, the four before it succeed and the exception names
    // lin_navigation.
    missingId: {
      id = R.id.btn_cart;
      // The generic result is cast to RelativeLayout on assignment, so a view of another class
      // under btn_cart throws ClassCastException rather than breaking out.
      RelativeLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.fab_edit_profile;
      FloatingActionButton fabEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabEditProfile == null) {
        break missingId;
      }

      id = R.id.fl_choose_number;
      FragmentContainerView flChooseNumber = ViewBindings.findChildViewById(rootView, id);
      if (flChooseNumber == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.lin_navigation;
      BottomNavigationView linNavigation = ViewBindings.findChildViewById(rootView, id);
      if (linNavigation == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, btnCart, fabEditProfile,
          flChooseNumber, fragment, linNavigation, tvCartCount, vBackground);
    }
    // id is always one of the R.id constants tried above, so getResourceName resolves it, e.g. to
    // com.lanrolor.mobile:id/fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
