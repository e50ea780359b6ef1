/*
 * Binds the item_packages layout: a LinearLayout root holding a package icon, a RecyclerView and
 * two text views. inflate builds the tree and passes it to bind. bind resolves the four children
 * by ID and throws on the first one missing, so a returned binding always has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPackageIcon;

  /**
   * The binding only locates this RecyclerView; it sets no adapter or layout manager, so the code
   * that uses the binding has to supply them.
   */
  @NonNull
  public final RecyclerView rvUsage;

  @NonNull
  public final TextView tvPackageExpired;

  @NonNull
  public final TextView tvPackageName;

  private ItemPackagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPackageIcon,
      @NonNull RecyclerView rvUsage, @NonNull TextView tvPackageExpired,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.ivPackageIcon = ivPackageIcon;
    this.rvUsage = rvUsage;
    this.tvPackageExpired = tvPackageExpired;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left false so the returned view is this
    // item's root rather than the parent.
    View root = inflater.inflate(R.layout.item_packages, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_package_icon;
      ImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      // If iv_package_icon is found but this lookup fails, id already holds rv_usage and the
      // exception names it.
      id = R.id.rv_usage;
      RecyclerView rvUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      id = R.id.tv_package_expired;
      TextView tvPackageExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageExpired == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemPackagesBinding((LinearLayout) rootView, ivPackageIcon, rvUsage,
          tvPackageExpired, tvPackageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
