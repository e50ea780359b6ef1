/*
 * Binds the activity_buy_wifi_no_login layout by keeping its ConstraintLayout root and four child
 * views, each found once by id. inflate builds the tree and hands it to bind. bind either returns
 * an instance with every field set or throws on the first id it cannot find.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ActivityBuyWifiNoLoginBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to ConstraintLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvNoData;

  private ActivityBuyWifiNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLabel, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llLabel = llLabel;
    this.pullToRefresh = pullToRefresh;
    this.rvProduct = rvProduct;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyWifiNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyWifiNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_wifi_no_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // attaching here instead of inside inflate keeps root equal to the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyWifiNoLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ll_label, pull_to_refresh, rv_product, tv_no_data; a null result breaks out with
    // id left on that view, so the views already found before it do not prevent the throw below.
    missingId: {
      id = R.id.ll_label;
      // The result is cast to LinearLayout on assignment, so a view of another class under
      // ll_label throws ClassCastException instead of breaking out.
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityBuyWifiNoLoginBinding((ConstraintLayout) rootView, llLabel, pullToRefresh,
          rvProduct, tvNoData);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // message, e.g. com.lanrolor.mobile:id/ll_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
