/*
 * Binds the fragment_notification layout to typed fields; its LinearLayout top view also serves as
 * the linParent field. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the pull-to-refresh container and the notification list among the root's descendants, and
 * throws with the resource name of whichever is missing first.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvNotification;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linParent, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.pullToRefresh = pullToRefresh;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so root is the layout's own top view and not
    // parent. Attaching, when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // linParent is the root itself, so it needs no lookup and cannot be missing. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout linParent = (LinearLayout) rootView;

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      // linParent and the value of getRoot are the same object.
      return new FragmentNotificationBinding((LinearLayout) rootView, linParent, pullToRefresh,
          rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
