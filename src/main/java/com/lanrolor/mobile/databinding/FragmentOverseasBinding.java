/*
 * Binds the fragment_overseas layout to typed fields for its two image views and its list. Both
 * inflate overloads inflate the layout and finish in bind. bind searches the root's descendants
 * for each id in turn and builds the binding only once all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class FragmentOverseasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCountrySelected;

  @NonNull
  public final ImageView btnSelectCountry;

  @NonNull
  public final RecyclerView rvOverseas;

  private FragmentOverseasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCountrySelected, @NonNull ImageView btnSelectCountry,
      @NonNull RecyclerView rvOverseas) {
    this.rootView = rootView;
    this.btnCountrySelected = btnCountrySelected;
    this.btnSelectCountry = btnSelectCountry;
    this.rvOverseas = rvOverseas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverseasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverseasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters that suit
    // that parent, while still returning the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_overseas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverseasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so if both image views are missing the message names
      // btn_country_selected.
      id = R.id.btn_country_selected;
      ImageView btnCountrySelected = ViewBindings.findChildViewById(rootView, id);
      if (btnCountrySelected == null) {
        break missingId;
      }

      id = R.id.btn_select_country;
      ImageView btnSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCountry == null) {
        break missingId;
      }

      id = R.id.rv_overseas;
      RecyclerView rvOverseas = ViewBindings.findChildViewById(rootView, id);
      if (rvOverseas == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all three children were
      // found.
      return new FragmentOverseasBinding((LinearLayout) rootView, btnCountrySelected,
          btnSelectCountry, rvOverseas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
