/*
 * Binds the fragment_plan_renewal layout to typed fields for a TextView, a LinearLayout and a
 * RecyclerView, all under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * the three children among the root's descendants in that order, and throws a NullPointerException
 * with the resource name of the first one absent.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class FragmentPlanRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView or subclass under btn_buy_package, a Button
   * included.
   */
  @NonNull
  public final TextView btnBuyPackage;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentPlanRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuyPackage, @NonNull LinearLayout linEmpty,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnBuyPackage = btnBuyPackage;
    this.linEmpty = linEmpty;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanRenewalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_buy_package;
      // A null here means no descendant of rootView has this id; the search does not check
      // rootView itself.
      TextView btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentPlanRenewalBinding((LinearLayout) rootView, btnBuyPackage, linEmpty,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, when id names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
