/*
 * Binds the card_main_data_usage card, whose root is a CardView, to its six id-bearing children:
 * three TextViews, a ConstraintLayout, a circular progress indicator from an external library and
 * a RecyclerView. Creation goes through inflate, which delegates to bind, or through bind directly
 * on an existing tree. bind resolves every child before building the object, so the constructor
 * only receives found views and each public field is non-null for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.lanrolor.mobile.R;

/**
 * Views of card_main_data_usage that have ids.
 */
public final class CardMainDataUsageBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the supplied root to that class; any other top-level view
   * type makes bind throw ClassCastException after all six children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activePlan;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView indicatorText;

  /**
   * The view with id lanrolor_indicator must be of this indicator class, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator lanrolorIndicator;

  @NonNull
  public final RecyclerView rvUsage;

  private CardMainDataUsageBinding(@NonNull CardView rootView, @NonNull TextView activePlan,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView headerTitle,
      @NonNull TextView indicatorText, @NonNull CircularProgressIndicator lanrolorIndicator,
      @NonNull RecyclerView rvUsage) {
    this.rootView = rootView;
    this.activePlan = activePlan;
    this.constraintLayout = constraintLayout;
    this.headerTitle = headerTitle;
    this.indicatorText = indicatorText;
    this.lanrolorIndicator = lanrolorIndicator;
    this.rvUsage = rvUsage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMainDataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMainDataUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself for bind; the optional addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_main_data_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMainDataUsageBinding bind(@NonNull View rootView) {
    int id;
    // If only rv_usage is absent, five lookups succeed, id ends as R.id.rv_usage and the message
    // names it; a break skips the constructor entirely.
    missingId: {
      id = R.id.active_plan;
      TextView activePlan = ViewBindings.findChildViewById(rootView, id);
      if (activePlan == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.lanrolor_indicator;
      CircularProgressIndicator lanrolorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lanrolorIndicator == null) {
        break missingId;
      }

      id = R.id.rv_usage;
      RecyclerView rvUsage = ViewBindings.findChildViewById(rootView, id);
      if (rvUsage == null) {
        break missingId;
      }

      return new CardMainDataUsageBinding((CardView) rootView, activePlan, constraintLayout,
          headerTitle, indicatorText, lanrolorIndicator, rvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
