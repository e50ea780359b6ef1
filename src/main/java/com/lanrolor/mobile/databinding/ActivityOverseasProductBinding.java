/*
 * Gives typed access to the activity_overseas_product layout: a RecyclerView, a toolbar with its
 * AppBarLayout, and a TextView, under a LinearLayout root. Callers inflate the layout or pass an
 * existing root to bind. bind looks up every child by ID before building the instance, so a
 * returned object has all four views, and an absent ID makes it throw instead.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOverseasProductBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryOverseas;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * A separate field from the RecyclerView, so both views exist in the tree at once; bind does not
   * change which one is visible.
   */
  @NonNull
  public final TextView tvProductNotFound;

  private ActivityOverseasProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategoryOverseas, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvProductNotFound) {
    this.rootView = rootView;
    this.rvCategoryOverseas = rvCategoryOverseas;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvProductNotFound = tvProductNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverseasProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseasProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters, since attach is always false
    // here.
    View root = inflater.inflate(R.layout.activity_overseas_product, parent, false);
    // Adding to the parent is done manually; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseasProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order rv_category_overseas, toolbar, toolbarArea, tv_product_not_found decides which ID
    // is reported when several are absent.
    missingId: {
      id = R.id.rv_category_overseas;
      RecyclerView rvCategoryOverseas = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryOverseas == null) {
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

      id = R.id.tv_product_not_found;
      TextView tvProductNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNotFound == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; a root that is not a LinearLayout makes the cast
      // throw.
      return new ActivityOverseasProductBinding((LinearLayout) rootView, rvCategoryOverseas,
          toolbar, toolbarArea, tvProductNotFound);
    }
    // For example, with toolbar and toolbarArea both absent, the break happens at toolbar, so the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
