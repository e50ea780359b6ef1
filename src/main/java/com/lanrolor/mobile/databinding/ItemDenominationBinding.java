/*
 * Binds the item_denomination layout, a LinearLayout root with one required TextView,
 * tv_denomination. inflate produces the tree and bind locates the TextView below the root, so
 * getRoot returns the row itself and tvDenomination its text view.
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
 * Views of item_denomination that have ids.
 */
public final class ItemDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDenomination;

  private ItemDenominationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDenomination) {
    this.rootView = rootView;
    this.tvDenomination = tvDenomination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root that bind expects; parent
    // still shapes its layout parameters, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenominationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_denomination;
      TextView tvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (tvDenomination == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new ItemDenominationBinding((LinearLayout) rootView, tvDenomination);
    }
    // Reached only if tv_denomination was not found, so missingId is that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
