/*
 * Binds the item_golden_number_selection layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout and a TextView, each found once by id. inflate builds the tree and calls bind. bind
 * checks the three views in order and builds the binding only if every one exists, so none of the
 * public fields is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

/**
 * Views of item_golden_number_selection that have ids.
 */
public final class ItemGoldenNumberSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoldenNumber;

  /**
   * Found below the root by lin_parent, so it is a child layout and never the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemGoldenNumberSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoldenNumber, @NonNull LinearLayout linParent,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivGoldenNumber = ivGoldenNumber;
    this.linParent = linParent;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldenNumberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldenNumberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the row root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_golden_number_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldenNumberSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search; if iv_golden_number is present but lin_parent is absent,
    // the break leaves id as R.id.lin_parent and tv_phone_number is never searched.
    missingId: {
      id = R.id.iv_golden_number;
      ImageView ivGoldenNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldenNumber == null) {
        break missingId;
      }

      id = R.id.lin_parent;
      LinearLayout linParent = ViewBindings.findChildViewById(rootView, id);
      if (linParent == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ItemGoldenNumberSelectionBinding((LinearLayout) rootView, ivGoldenNumber,
          linParent, tvPhoneNumber);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
