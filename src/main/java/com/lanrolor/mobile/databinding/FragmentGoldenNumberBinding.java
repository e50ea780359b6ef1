/*
 * Gives typed access to the fragment_golden_number layout: a RelativeLayout root holding a rounded
 * banner image and a RecyclerView. Every inflation runs through bind, which checks that both
 * children exist before the constructor runs, so a constructed instance never holds a null view.
 * Callers reach the whole tree through getRoot.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentGoldenNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivBannerGolden;

  @NonNull
  public final RecyclerView rvGoldenNumberPrice;

  private FragmentGoldenNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivBannerGolden, @NonNull RecyclerView rvGoldenNumberPrice) {
    this.rootView = rootView;
    this.ivBannerGolden = ivBannerGolden;
    this.rvGoldenNumberPrice = rvGoldenNumberPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldenNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_* attributes and attaches nothing,
    // so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_golden_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldenNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_banner_golden;
      RoundedImageView ivBannerGolden = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerGolden == null) {
        break missingId;
      }

      id = R.id.rv_golden_number_price;
      RecyclerView rvGoldenNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldenNumberPrice == null) {
        break missingId;
      }

      return new FragmentGoldenNumberBinding((RelativeLayout) rootView, ivBannerGolden,
          rvGoldenNumberPrice);
    }
    // getResourceName turns the integer id into a readable name in package:type/entry form. A
    // missing banner therefore reports a name ending in id/iv_banner_golden instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
