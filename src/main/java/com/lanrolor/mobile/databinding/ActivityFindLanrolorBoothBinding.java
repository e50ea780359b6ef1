/*
 * Turns the activity_find_lanrolor_booth layout into typed references: a search field, a
 * CustomMapView, the toolbar and the app bar. The inflate overloads create the tree, bind resolves
 * each id in a fixed order and stops at the first absent one, and the private constructor stores
 * the results with the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.lanrolor.mobile.utils.maps.CustomMapView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_find_lanrolor_booth. Its four views are all required and non-null after
 * bind().
 */
public final class ActivityFindLanrolorBoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchBooth;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityFindLanrolorBoothBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchBooth, @NonNull CustomMapView mapView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.etSearchBooth = etSearchBooth;
    this.mapView = mapView;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindLanrolorBoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so callers add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindLanrolorBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false in the inflate call so root is the layout's root, then adds it by hand
    // only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_find_lanrolor_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindLanrolorBoothBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.et_search_booth;
      EditText etSearchBooth = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBooth == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The declared type makes the lookup cast to CustomMapView; a map view of another class
      // under map_view would throw ClassCastException instead of reaching the null check.
      CustomMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      // Requires a LinearLayout root; any other root element fails this cast even with all four
      // views found.
      return new ActivityFindLanrolorBoothBinding((LinearLayout) rootView, etSearchBooth, mapView,
          toolbar, toolbarArea);
    }
    // For a layout lacking et_search_booth, id still holds that id here and the message ends with
    // a name of the form package:id/et_search_booth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
