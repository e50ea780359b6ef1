/*
 * Wraps the item_invoice layout, a LinearLayout root with two required TextViews, btn_view and
 * tv_title. inflate creates the tree and passes it to bind. bind finds both views below the root
 * and returns a binding whose fields are all non-null, or throws naming the first missing id.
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
 * Views of item_invoice that have ids.
 */
public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout under btn_view satisfies bind.
   */
  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation yields the row root for bind; the later addView, used only when asked,
    // needs parent non-null.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // btn_view is searched before tv_title, so it is the one reported when both are absent.
    missingId: {
      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInvoiceBinding((LinearLayout) rootView, btnView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
