/*
 * Binds the item_booth layout, a LinearLayout with two text views for a booth's address and name.
 * inflate builds the tree and hands its root to bind. bind looks up tv_booth_address, then
 * tv_booth_name, and builds the binding from both, or throws an exception naming the first ID not
 * found.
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

public final class ItemBoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoothAddress;

  @NonNull
  public final TextView tvBoothName;

  private ItemBoothBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoothAddress,
      @NonNull TextView tvBoothName) {
    this.rootView = rootView;
    this.tvBoothAddress = tvBoothAddress;
    this.tvBoothName = tvBoothName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is done by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_booth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoothBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Updated before each lookup so that, after a break, it names the missing view.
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

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemBoothBinding((LinearLayout) rootView, tvBoothAddress, tvBoothName);
    }
    // Example: if only tv_booth_name is absent, the first lookup succeeds, id holds
    // R.id.tv_booth_name, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
