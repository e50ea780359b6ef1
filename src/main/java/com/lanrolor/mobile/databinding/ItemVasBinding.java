/*
 * Binds item_vas, whose LinearLayout root holds the vasTitle, vasDetail and vasExpired TextViews.
 * Callers either inflate the layout here, which ends in bind, or pass an existing root to bind;
 * the private constructor means a binding only exists after all three views were found.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

/**
 * Views of item_vas that have ids.
 */
public final class ItemVasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vasDetail;

  @NonNull
  public final TextView vasExpired;

  @NonNull
  public final TextView vasTitle;

  private ItemVasBinding(@NonNull LinearLayout rootView, @NonNull TextView vasDetail,
      @NonNull TextView vasExpired, @NonNull TextView vasTitle) {
    this.rootView = rootView;
    this.vasDetail = vasDetail;
    this.vasExpired = vasExpired;
    this.vasTitle = vasTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go vas_detail, vas_expired, vas_title; the first that returns null leaves the block
    // with id still holding that view's id.
    missingId: {
      id = R.id.vas_detail;
      TextView vasDetail = ViewBindings.findChildViewById(rootView, id);
      if (vasDetail == null) {
        break missingId;
      }

      id = R.id.vas_expired;
      TextView vasExpired = ViewBindings.findChildViewById(rootView, id);
      if (vasExpired == null) {
        break missingId;
      }

      id = R.id.vas_title;
      TextView vasTitle = ViewBindings.findChildViewById(rootView, id);
      if (vasTitle == null) {
        break missingId;
      }

      return new ItemVasBinding((LinearLayout) rootView, vasDetail, vasExpired, vasTitle);
    }
    // For an absent vas_expired the resource name ends in id/vas_expired, and the message is
    // Missing required view with ID: followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
