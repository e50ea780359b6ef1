/*
 * Gives typed access to the activity_invoice layout, whose root is a ConstraintLayout rather than
 * the LinearLayout used by the other bindings here. The inflate overloads build the tree and pass
 * its root to bind. bind resolves five required children: a SwipeRefreshLayout, a RecyclerView, a
 * toolbar in its app bar, and a TextView. It either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound beside rvInvoice as a separate field, so refresh behaviour is set on this view while
   * list content goes through rvInvoice.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * Bound alongside rvInvoice; nothing in this class decides which of the two is visible.
   */
  @NonNull
  public final TextView tvNoData;

  private ActivityInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView rvInvoice,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pullToRefresh = pullToRefresh;
    this.rvInvoice = rvInvoice;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is always the ConstraintLayout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarArea;
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArea == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout's root is of another
      // class.
      return new ActivityInvoiceBinding((ConstraintLayout) rootView, pullToRefresh, rvInvoice,
          toolbar, toolbarArea, tvNoData);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
