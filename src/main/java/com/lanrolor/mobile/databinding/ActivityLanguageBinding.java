/*
 * Gives typed access to the views of the activity_language layout. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by ID in
 * a fixed order and either returns an instance holding all of them or throws, naming the first ID
 * it could not find. Fields are set once in the private constructor, so instances come only from
 * inflate or bind.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind fills it by casting the view it is
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBengali;

  @NonNull
  public final CheckBox cbEnglish;

  @NonNull
  public final CheckBox cbTamil;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBengali,
      @NonNull CheckBox cbEnglish, @NonNull CheckBox cbTamil, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.cbBengali = cbBengali;
    this.cbEnglish = cbEnglish;
    this.cbTamil = cbTamil;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout parameters from the parent
    // without attaching the view, so the view is added only below, and only when asked.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_bengali;
      CheckBox cbBengali = ViewBindings.findChildViewById(rootView, id);
      if (cbBengali == null) {
        break missingId;
      }

      id = R.id.cb_english;
      CheckBox cbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cb_tamil;
      CheckBox cbTamil = ViewBindings.findChildViewById(rootView, id);
      if (cbTamil == null) {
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, cbBengali, cbEnglish, cbTamil,
          toolbar, toolbarArea);
    }
    // id still holds the ID whose lookup failed. For example, with cb_english and cb_tamil both
    // absent, the message names cb_english, since checking stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
