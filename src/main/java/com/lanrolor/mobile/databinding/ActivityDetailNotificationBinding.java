/*
 * Builds and holds references to the activity_detail_notification layout. inflate creates the tree
 * and hands its root to bind, which finds ten required children (two containers, the toolbar, the
 * app bar and six text views) and passes them to the private constructor. A failed lookup stops
 * the binding with an exception naming the missing id, so no partially filled instance is ever
 * returned.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDetailNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linDetailHistory;

  @NonNull
  public final LinearLayout linPurchase;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryPrice;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Reachable only from bind, which calls it after every lookup has returned a non-null view.
   */
  private ActivityDetailNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linDetailHistory, @NonNull LinearLayout linPurchase,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryPrice,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationMessage, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.linDetailHistory = linDetailHistory;
    this.linPurchase = linPurchase;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryPrice = tvHistoryPrice;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach argument keeps root pointing at the layout's root; a non-null parent is
    // still used to build layout params. addView runs only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_detail_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels and local variables in separate namespaces, so they don't clash. Each failed check
    // breaks here with id set to the view just looked up.
    missingId: {
      id = R.id.lin_detail_history;
      LinearLayout linDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (linDetailHistory == null) {
        break missingId;
      }

      id = R.id.lin_purchase;
      LinearLayout linPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linPurchase == null) {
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

      id = R.id.tv_notification_date;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_message;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all ten children were found.
      return new ActivityDetailNotificationBinding((LinearLayout) rootView, linDetailHistory,
          linPurchase, toolbar, toolbarArea, tvHistoryDate, tvHistoryPrice, tvHistoryTitle,
          tvNotificationDate, tvNotificationMessage, tvNotificationTitle);
    }
    // With lin_detail_history present but lin_purchase absent, id holds R.id.lin_purchase at the
    // break, and the message ends with a name of the form package:id/lin_purchase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
