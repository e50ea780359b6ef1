/*
 * Keeps typed references to the LinearLayout root of activity_country_selection and its four child
 * views: a search field, a list, a toolbar and its app bar. inflate builds the tree and hands it
 * to bind. bind looks up each id in order and returns a fully set instance, or throws
 * NullPointerException naming the first id it could not find.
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

public final class ActivityCountrySelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final RecyclerView rvCountrySellection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityCountrySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchCountry, @NonNull RecyclerView rvCountrySellection,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.etSearchCountry = etSearchCountry;
    this.rvCountrySellection = rvCountrySellection;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; a non-null parent
    // is then required if attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that view; e.g. if toolbar is absent,
    // et_search_country and rv_country_sellection are found and the message names toolbar.
    missingId: {
      id = R.id.et_search_country;
      // The result is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.rv_country_sellection;
      RecyclerView rvCountrySellection = ViewBindings.findChildViewById(rootView, id);
      if (rvCountrySellection == null) {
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

      return new ActivityCountrySelectionBinding((LinearLayout) rootView, etSearchCountry,
          rvCountrySellection, toolbar, toolbarArea);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
