/*
 * Binds activity_detail_lanrolor_booth_location, keeping its LinearLayout root and seven child
 * views: a photo, a map, the toolbar pair and three text fields. inflate builds the tree and
 * passes it to bind. bind resolves the ids in order and returns an instance with every field set,
 * or throws NullPointerException naming the first id it could not find. Callers reach each view
 * through the public final fields and the root through getRoot.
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
import com.lanrolor.mobile.utils.maps.CustomMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of activity_detail_lanrolor_booth_location. mapView is typed as CustomMapView, so the layout
 * element with id map_view must be that class or the assignment cast fails.
 */
public final class ActivityDetailLanrolorBoothLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the roundedimageview library's RoundedImageView, so the iv_user_photo element must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final CustomMapView mapView;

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

  private ActivityDetailLanrolorBoothLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivUserPhoto, @NonNull CustomMapView mapView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvBoothAddress, @NonNull TextView tvBoothName,
      @NonNull TextView tvBoothWorkHour) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.mapView = mapView;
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
  public static ActivityDetailLanrolorBoothLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLanrolorBoothLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root rather than the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_detail_lanrolor_booth_location, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLanrolorBoothLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still holding that view; e.g. if
    // tv_booth_name is absent, the five lookups before it succeed and the message names
    // tv_booth_name.
    missingId: {
      id = R.id.iv_user_photo;
      // The generic lookup result is cast on assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.map_view;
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDetailLanrolorBoothLocationBinding((LinearLayout) rootView, ivUserPhoto,
          mapView, toolbar, toolbarArea, tvBoothAddress, tvBoothName, tvBoothWorkHour);
    }
    // Turns the failing numeric id into its resource name so the message reads as the layout's id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
