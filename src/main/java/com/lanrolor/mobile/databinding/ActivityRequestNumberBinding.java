/*
 * Wraps the activity_request_number layout so callers reach its save button, three text fields,
 * toolbar and app bar through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind. bind resolves every view under the root first and only then calls the
 * private constructor, so an instance holds the root and all six views or is never created. If the
 * layout lacks an expected id, bind throws a NullPointerException naming the first such id rather
 * than returning a partly filled object.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRequestNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPreferredNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityRequestNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etContactNumber, @NonNull EditText etFullName,
      @NonNull EditText etPreferredNumber, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etContactNumber = etContactNumber;
    this.etFullName = etFullName;
    this.etPreferredNumber = etPreferredNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root (with true it would
    // return parent), while a non-null parent still supplies matching LayoutParams; attaching is
    // then done by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestNumberBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several ids are absent the exception names the
    // earliest: with both et_full_name and toolbar gone, the message names et_full_name.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_preferred_number;
      EditText etPreferredNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPreferredNumber == null) {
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

      // rootView must be a LinearLayout; any other root type throws ClassCastException here even
      // after every child id was found.
      return new ActivityRequestNumberBinding((LinearLayout) rootView, btnSave, etContactNumber,
          etFullName, etPreferredNumber, toolbar, toolbarArea);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.lanrolor.mobile:id/et_full_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
