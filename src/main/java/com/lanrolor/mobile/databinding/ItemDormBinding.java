/*
 * Holds the item_dorm layout's LinearLayout root and its single required TextView, tv_dorm.
 * Creation runs inflate then bind, or bind alone on an existing tree; either way tvDorm is
 * non-null in every returned instance.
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
 * Views of item_dorm that have ids.
 */
public final class ItemDormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDorm;

  private ItemDormBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDorm) {
    this.rootView = rootView;
    this.tvDorm = tvDorm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the row root for bind; the manual addView that follows needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one failure path serve all lookups; here only tv_dorm can trigger it.
    missingId: {
      id = R.id.tv_dorm;
      TextView tvDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvDorm == null) {
        break missingId;
      }

      // Requires the tree's top view to be a LinearLayout for the cast to succeed.
      return new ItemDormBinding((LinearLayout) rootView, tvDorm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
