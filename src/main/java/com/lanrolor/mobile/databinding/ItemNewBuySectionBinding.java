/*
 * Binds the item_new_buy_section layout, whose root is a CardView holding a ConstraintLayout and a
 * text view. inflate builds the tree and bind resolves the two children by ID. If one is absent,
 * bind throws with that view's resource name.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemNewBuySectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSection;

  /**
   * Refers to the same CardView as rootView, not to a separate child view.
   */
  @NonNull
  public final CardView cvSection;

  @NonNull
  public final TextView tvSection;

  private ItemNewBuySectionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSection, @NonNull CardView cvSection,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.clSection = clSection;
    this.cvSection = cvSection;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here, so the inflater returns
    // the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_new_buy_section, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuySectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_section;
      ConstraintLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      // No lookup is done for cvSection because the root itself is used, so id is not advanced
      // here and a reported missing view can only be cl_section or tv_section.
      CardView cvSection = (CardView) rootView;

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cvSection, so both fields share one view
      // object.
      return new ItemNewBuySectionBinding((CardView) rootView, clSection, cvSection, tvSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
