/*
 * Wraps the activity_setting layout, whose root is a LinearLayout, exposing its back image, two
 * checkboxes, toolbar, app bar and a text view as typed final fields. Both inflate overloads feed
 * the inflated root to bind. bind finds the six views in a fixed order and builds the instance
 * through the private constructor only when all six are present. Any id not found stops bind with
 * a NullPointerException naming it, so a returned binding has no null views.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so the element with id btn_previous must be an ImageView or subclass; another
   * widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final CheckBox cbApp;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvPrevious;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPrevious,
      @NonNull CheckBox cbApp, @NonNull CheckBox cbEmail, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.cbApp = cbApp;
    this.cbEmail = cbEmail;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value instead of parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Checks run from btn_previous to tvPrevious; with cb_email and toolbar both absent, the
    // message names cb_email.
    missingId: {
      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cb_app;
      CheckBox cbApp = ViewBindings.findChildViewById(rootView, id);
      if (cbApp == null) {
        break missingId;
      }

      id = R.id.cb_email;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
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

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, btnPrevious, cbApp, cbEmail,
          toolbar, toolbarArea, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
