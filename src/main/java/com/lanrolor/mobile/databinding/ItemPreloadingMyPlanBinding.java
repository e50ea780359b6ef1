/*
 * Binds the item_preloading_my_plan layout, which exposes no child views, so the binding holds
 * only its LinearLayout root. bind performs no lookups and just wraps the root it is given.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.mobile.R;

public final class ItemPreloadingMyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPreloadingMyPlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreloadingMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreloadingMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the LinearLayout itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_preloading_my_plan, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreloadingMyPlanBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, and casting null to LinearLayout succeeds. Without this
    // check a null root would yield a binding whose getRoot returns null; here it fails
    // immediately with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than LinearLayout fails here with ClassCastException.
    return new ItemPreloadingMyPlanBinding((LinearLayout) rootView);
  }
}
