/*
 * Holds the five id-bearing views of activity_swap_number, fetched once when the binding is made:
 * a button, a nested LinearLayout, a RecyclerView, a Toolbar and an AppBarLayout. The inflate
 * overloads create the layout and delegate to bind. bind checks each view in turn and either
 * returns a complete instance or throws, naming the missing resource.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.lanrolor.mobile.R;

/**
 * Views of activity_swap_number that have ids.
 */
public final class ActivitySwapNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Found below the root by lin_parent, so it is a descendant layout and never the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final RecyclerView rvGoldenNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivitySwapNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout linParent, @NonNull RecyclerView rvGoldenNumber,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.linParent = linParent;
    this.rvGoldenNumber = rvGoldenNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind; when attachToParent is true it is
    // added to parent afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_swap_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwapNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, with id still holding that view's id;
    // a layout lacking both rv_golden_number and toolbar reports only rv_golden_number.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lin_parent;
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      id = R.id.rv_golden_number;
      RecyclerView rvGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldenNumber == null) {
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

      return new ActivitySwapNumberBinding((LinearLayout) rootView, btnContinue, linParent,
          rvGoldenNumber, toolbar, toolbarArea);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
