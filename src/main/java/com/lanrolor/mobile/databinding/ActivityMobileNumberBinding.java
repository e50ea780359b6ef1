/*
 * Binds the activity_mobile_number layout to typed fields: two TextViews, a RecyclerView, a
 * toolbar and its AppBarLayout, under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind resolves every child by ID before constructing anything, so a
 * returned instance never has an unset field. A layout lacking any of the five IDs makes bind
 * throw instead of returning.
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

public final class ActivityMobileNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which a caller passes to setContentView or adds to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddNumber;

  @NonNull
  public final TextView btnDeletePhone;

  @NonNull
  public final RecyclerView rvPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddNumber, @NonNull TextView btnDeletePhone,
      @NonNull RecyclerView rvPhoneNumber, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.btnAddNumber = btnAddNumber;
    this.btnDeletePhone = btnDeletePhone;
    this.rvPhoneNumber = rvPhoneNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so inflation itself never attaches; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    // Calling this with true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_number;
      TextView btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.btn_delete_phone;
      TextView btnDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhone == null) {
        break missingId;
      }

      id = R.id.rv_phone_number;
      RecyclerView rvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumber == null) {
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

      // Only reached when none of the five lookups broke out; the root must actually be a
      // LinearLayout or the cast throws.
      return new ActivityMobileNumberBinding((LinearLayout) rootView, btnAddNumber, btnDeletePhone,
          rvPhoneNumber, toolbar, toolbarArea);
    }
    // Turns the numeric ID into a readable resource name of the form package:id/entry for the
    // exception text, e.g. one ending in id/rv_phone_number when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
