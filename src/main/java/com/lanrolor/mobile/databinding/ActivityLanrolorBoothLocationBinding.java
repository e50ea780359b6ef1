/*
 * Binds the activity_lanrolor_booth_location layout, keeping a rounded photo view, the toolbar,
 * the app bar and three text views. inflate builds the tree and passes its root to bind, which
 * checks each id in order and throws at the first missing one; the private constructor stores the
 * views only after all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for activity_lanrolor_booth_location. All six views must exist in the layout, so every
 * public field is non-null once an instance exists.
 */
public final class ActivityLanrolorBoothLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView from the makeramen library, so the view under iv_user_photo must
   * be that class or a subclass for bind's implicit cast to succeed.
   */
  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvBoothAddress;

  @NonNull
  public final TextView tvBoothName;

  @NonNull
  public final TextView tvBoothWorkHour;

  private ActivityLanrolorBoothLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUserPhoto, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvBoothAddress,
      @NonNull TextView tvBoothName, @NonNull TextView tvBoothWorkHour) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvBoothAddress = tvBoothAddress;
    this.tvBoothName = tvBoothName;
    this.tvBoothWorkHour = tvBoothWorkHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanrolorBoothLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanrolorBoothLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so root is the layout root rather than the parent,
    // and addView runs only on request; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lanrolor_booth_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanrolorBoothLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      // The first lookup; if iv_user_photo is absent, the break happens here and the remaining
      // five ids are never looked up.
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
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

      id = R.id.tv_booth_address;
      TextView tvBoothAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothAddress == null) {
        break missingId;
      }

      id = R.id.tv_booth_name;
      TextView tvBoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothName == null) {
        break missingId;
      }

      id = R.id.tv_booth_work_hour;
      TextView tvBoothWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothWorkHour == null) {
        break missingId;
      }

      // All six children were found; the cast still throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new ActivityLanrolorBoothLocationBinding((LinearLayout) rootView, ivUserPhoto, toolbar,
          toolbarArea, tvBoothAddress, tvBoothName, tvBoothWorkHour);
    }
    // With tv_booth_work_hour the only missing view, the first five lookups pass and the message
    // ends with a name of the form package:id/tv_booth_work_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
