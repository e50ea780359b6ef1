/*
 * Gives typed access to the item_history layout: a LinearLayout root, a nested LinearLayout and
 * four TextViews. The inflate overloads build the tree and call bind. bind looks up the five views
 * in a fixed order under the root and constructs the binding only when all are found. Because
 * failure throws before the constructor runs, every instance has all fields set for its whole
 * life.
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
 * Views of item_history that have ids.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by lin_detail_history below the root, so it is a separate child layout rather than
   * rootView.
   */
  @NonNull
  public final LinearLayout linDetailHistory;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryPrice;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvTrxDesc;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linDetailHistory,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryPrice,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvTrxDesc) {
    this.rootView = rootView;
    this.linDetailHistory = linDetailHistory;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryPrice = tvHistoryPrice;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvTrxDesc = tvTrxDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the row root that bind works on; attaching is a separate step
    // needing a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run lin_detail_history, tv_history_date, tv_history_price, tv_history_title,
    // tv_trx_desc; if only tv_trx_desc is absent, four views are found, id is R.id.tv_trx_desc at
    // the break, and the message names it.
    missingId: {
      id = R.id.lin_detail_history;
      LinearLayout linDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (linDetailHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_price;
      TextView tvHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryPrice == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_trx_desc;
      TextView tvTrxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxDesc == null) {
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, linDetailHistory, tvHistoryDate,
          tvHistoryPrice, tvHistoryTitle, tvTrxDesc);
    }
    // The thrown NullPointerException carries the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
