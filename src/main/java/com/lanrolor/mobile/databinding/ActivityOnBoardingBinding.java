/*
 * Binds the activity_on_boarding layout, rooted in a ScrollView, to seven TextView fields. The two
 * inflate methods build the tree and call bind. bind resolves the seven IDs one after another and
 * returns a fully populated instance. If any ID is absent, it throws a NullPointerException naming
 * that ID instead of returning.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnPurchaseWifi;

  /**
   * tvButton1 to tvButton3 and tvButtonNext are plain TextViews, so any click handling is attached
   * by callers, not here.
   */
  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvButtonNext;

  @NonNull
  public final TextView tvOnboardingDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityOnBoardingBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnPurchaseWifi, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvButton3, @NonNull TextView tvButtonNext,
      @NonNull TextView tvOnboardingDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPurchaseWifi = btnPurchaseWifi;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvButton3 = tvButton3;
    this.tvButtonNext = tvButtonNext;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that adding to the parent happens only in the check below.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // IDs are checked in a fixed order, from btn_purchase_wifi through tv_title; the first null
    // result ends the block.
    missingId: {
      id = R.id.btn_purchase_wifi;
      TextView btnPurchaseWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseWifi == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, which is what lets the code after the block
      // report the failing view.
      id = R.id.tv_button_1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button_2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_button_3;
      TextView tvButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton3 == null) {
        break missingId;
      }

      id = R.id.tv_button_next;
      TextView tvButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNext == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_desc;
      TextView tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new ActivityOnBoardingBinding((ScrollView) rootView, btnPurchaseWifi, tvButton1,
          tvButton2, tvButton3, tvButtonNext, tvOnboardingDesc, tvTitle);
    }
    // If tv_button_2 is absent, the remaining four lookups never run and the exception text names
    // tv_button_2 via its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
