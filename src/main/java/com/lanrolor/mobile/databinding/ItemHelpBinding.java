/*
 * Binds the item_help layout's LinearLayout root to its two required TextViews, tv_help_desc and
 * tv_help_title. inflate creates the tree and bind resolves both views below the root, throwing a
 * NullPointerException that names the first one missing.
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
 * Views of item_help that have ids.
 */
public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHelpDesc;

  @NonNull
  public final TextView tvHelpTitle;

  private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHelpDesc,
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
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the view unattached makes inflate return the row root for bind; with attachToParent
    // true the following addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    int id;
    // tv_help_desc is searched first, so when both views are absent the message names
    // tv_help_desc, not tv_help_title.
    missingId: {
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

      // The cast requires a LinearLayout at the top of the tree, or ClassCastException results.
      return new ItemHelpBinding((LinearLayout) rootView, tvHelpDesc, tvHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
