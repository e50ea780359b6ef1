/*
 * Turns the activity_lanrolor_booth_location_new layout into one object with four required views:
 * a search EditText, a RecyclerView, and a toolbar inside its app bar. Both inflate overloads
 * build the tree and pass its root to bind. bind resolves the four ids in order and returns the
 * binding only if all are present.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_lanrolor_booth_location_new that have ids. Instances come only from
 * bind, so every field is non-null once an object exists.
 */
public final class ActivityLanrolorBoothLocationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same et_search_help id as the help center binding; the lookup is limited to this
   * layout's root, so the shared name does not matter here.
   */
  @NonNull
  public final EditText etSearchHelp;

  @NonNull
  public final RecyclerView rvBoothLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ActivityLanrolorBoothLocationNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchHelp, @NonNull RecyclerView rvBoothLocation,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.etSearchHelp = etSearchHelp;
    this.rvBoothLocation = rvBoothLocation;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanrolorBoothLocationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root standalone, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanrolorBoothLocationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_lanrolor_booth_location_new, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanrolorBoothLocationNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.et_search_help;
      EditText etSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHelp == null) {
        break missingId;
      }

      id = R.id.rv_booth_location;
      RecyclerView rvBoothLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvBoothLocation == null) {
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

      // The LinearLayout cast must match the layout's root, or it throws ClassCastException.
      return new ActivityLanrolorBoothLocationNewBinding((LinearLayout) rootView, etSearchHelp,
          rvBoothLocation, toolbar, toolbarArea);
    }
    // For example, a layout lacking rv_booth_location leaves id as R.id.rv_booth_location, and the
    // exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
