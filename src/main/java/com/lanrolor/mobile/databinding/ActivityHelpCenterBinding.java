/*
 * Gives typed access to the activity_help_center layout: a LinearLayout root with a search field,
 * a RecyclerView, a toolbar inside its app bar, and two TextViews. The inflate overloads create
 * the view tree and always finish in bind. bind resolves all six children or throws, and a
 * successful result is held in final fields that getRoot and callers read directly.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The et_search_help id is also looked up by ActivityLanrolorBoothLocationNewBinding, and each
   * binding finds it only under its own root.
   */
  @NonNull
  public final EditText etSearchHelp;

  @NonNull
  public final RecyclerView rvHelpCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneNumber;

  private ActivityHelpCenterBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchHelp,
      @NonNull RecyclerView rvHelpCenter, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhoneNumber) {
    this.rootView = rootView;
    this.etSearchHelp = etSearchHelp;
    this.rvHelpCenter = rvHelpCenter;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvUserName = tvUserName;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params; attaching is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately lets bind always receive the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope for
    // building the error message.
    int id;
    missingId: {
      id = R.id.et_search_help;
      EditText etSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHelp == null) {
        break missingId;
      }

      id = R.id.rv_help_center;
      RecyclerView rvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpCenter == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      // The LinearLayout cast ties this class to the layout's root type; a different root throws
      // ClassCastException.
      return new ActivityHelpCenterBinding((LinearLayout) rootView, etSearchHelp, rvHelpCenter,
          toolbar, toolbarArea, tvUserName, tvUserPhoneNumber);
    }
    // Throwing here, instead of returning null, keeps bind's @NonNull return contract for every
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
