/*
 * Binds the fragment_stats layout, whose root is a NestedScrollView containing a rounded main
 * image and a packages list. inflate builds the tree and passes it to bind. bind looks up
 * iv_main_image, then rv_packages, and either creates the binding or throws an exception naming
 * the first ID it could not find.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundedImageView ivMainImage;

  @NonNull
  public final RecyclerView rvPackages;

  private FragmentStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedImageView ivMainImage, @NonNull RecyclerView rvPackages) {
    this.rootView = rootView;
    this.ivMainImage = ivMainImage;
    this.rvPackages = rvPackages;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here, so bind sees the layout's root; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress so that a break leaves it naming the missing view.
      id = R.id.iv_main_image;
      RoundedImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a NestedScrollView, otherwise
      // ClassCastException.
      return new FragmentStatsBinding((NestedScrollView) rootView, ivMainImage, rvPackages);
    }
    // Example: without iv_main_image, the loop breaks at the first lookup and the message ends in
    // com.lanrolor.mobile:id/iv_main_image; rv_packages is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
