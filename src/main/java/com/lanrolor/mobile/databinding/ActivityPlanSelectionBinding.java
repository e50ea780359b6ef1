/*
 * Holds typed references to the views of the plan-selection layout so callers can reach them
 * without doing their own lookups. Both inflate overloads parse the layout and hand its root to
 * bind. bind finds each required child by id, stops at the first one that is absent and throws an
 * error naming it. When all are found, it builds one holder of final fields, and getRoot returns
 * that holder's root.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPlanSelectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   * Because it is typed LinearLayout, bind casts the view it receives, so a layout with another
   * root type fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final RecyclerView rvPlanSelection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityPlanSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParent, @NonNull RecyclerView rvPlanSelection,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.rvPlanSelection = rvPlanSelection;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lin_parent;
      // Lookups run in this fixed order, so when several ids are absent the first, here
      // lin_parent, is the one reported.
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      id = R.id.rv_plan_selection;
      RecyclerView rvPlanSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanSelection == null) {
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

      return new ActivityPlanSelectionBinding((LinearLayout) rootView, linParent, rvPlanSelection,
          toolbar, toolbarArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
