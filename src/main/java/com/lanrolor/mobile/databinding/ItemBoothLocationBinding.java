/*
 * Binds the item_booth_location layout, a LinearLayout root holding a title text and a description
 * text. inflate builds the tree and passes it to bind. bind checks tv_help_desc first, then
 * tv_help_title, and constructs the binding or throws an exception for the first one missing.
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

public final class ItemBoothLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpDesc;

  @NonNull
  public final TextView tvHelpTitle;

  private ItemBoothLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelpDesc,
      @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.tvHelpDesc = tvHelpDesc;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoothLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoothLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, so bind gets the layout root; addView attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_booth_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoothLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the current lookup's ID so the error path can report which view was missing.
      id = R.id.tv_help_desc;
      TextView tvHelpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDesc == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ItemBoothLocationBinding((LinearLayout) rootView, tvHelpDesc, tvHelpTitle);
    }
    // Example: if both text views are missing, only tv_help_desc is reported, because the first
    // failed lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
