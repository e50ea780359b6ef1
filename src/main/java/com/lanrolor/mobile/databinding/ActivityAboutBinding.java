/*
 * Finds the four id-bearing views of the activity_about layout once and keeps them in final fields
 * for direct use. Both inflate overloads build the layout and pass its root to bind, which can
 * also wrap a tree inflated elsewhere. A view that cannot be found stops bind with a
 * NullPointerException naming its resource, so any returned instance has every field set.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.lanrolor.mobile.R;

/**
 * Views of activity_about that have ids.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvCompanyProfile;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompanyProfile,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvCompanyProfile) {
    this.rootView = rootView;
    this.ivCompanyProfile = ivCompanyProfile;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvCompanyProfile = tvCompanyProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent, which bind
    // needs; parent still shapes layout parameters, and attaching by hand afterward needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first absent view; if toolbar is
    // missing, the message names it and the last two lookups never run.
    missingId: {
      id = R.id.iv_company_profile;
      ImageView ivCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyProfile == null) {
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

      id = R.id.tv_company_profile;
      TextView tvCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyProfile == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree's top view is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, ivCompanyProfile, toolbar,
          toolbarArea, tvCompanyProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
