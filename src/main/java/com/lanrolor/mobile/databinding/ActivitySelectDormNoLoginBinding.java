/*
 * Wraps the activity_select_dorm_no_login layout, whose root is a ConstraintLayout, giving typed
 * access to its search button, two input fields, three LinearLayout containers, dorm list,
 * pull-to-refresh container and five text views. inflate creates the tree and passes its root to
 * bind. bind looks up all thirteen ids in a fixed order and builds the object through the private
 * constructor only when every lookup succeeds. An instance therefore never holds a null view, and
 * a layout lacking any of these ids makes bind throw a NullPointerException that names the first
 * absent one.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySelectDormNoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearchFin;

  @NonNull
  public final EditText etFin;

  @NonNull
  public final EditText etSearchDorm;

  /**
   * llFin, llSearchDorm and llStack share the LinearLayout type and differ only by id, so each
   * field is bound to the element carrying its own id.
   */
  @NonNull
  public final LinearLayout llFin;

  @NonNull
  public final LinearLayout llSearchDorm;

  @NonNull
  public final LinearLayout llStack;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView rvDorm;

  @NonNull
  public final TextView tvEnterFin;

  @NonNull
  public final TextView tvLatestVoucher;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectDorm;

  @NonNull
  public final TextView tvSuggestedDorm;

  /**
   * Reached only from bind, after all thirteen lookups returned non-null views.
   */
  private ActivitySelectDormNoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearchFin, @NonNull EditText etFin, @NonNull EditText etSearchDorm,
      @NonNull LinearLayout llFin, @NonNull LinearLayout llSearchDorm,
      @NonNull LinearLayout llStack, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView rvDorm, @NonNull TextView tvEnterFin, @NonNull TextView tvLatestVoucher,
      @NonNull TextView tvNoData, @NonNull TextView tvSelectDorm, @NonNull TextView tvSuggestedDorm) {
    this.rootView = rootView;
    this.btnSearchFin = btnSearchFin;
    this.etFin = etFin;
    this.etSearchDorm = etSearchDorm;
    this.llFin = llFin;
    this.llSearchDorm = llSearchDorm;
    this.llStack = llStack;
    this.pullToRefresh = pullToRefresh;
    this.rvDorm = rvDorm;
    this.tvEnterFin = tvEnterFin;
    this.tvLatestVoucher = tvLatestVoucher;
    this.tvNoData = tvNoData;
    this.tvSelectDorm = tvSelectDorm;
    this.tvSuggestedDorm = tvSuggestedDorm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, narrowed to ConstraintLayout by the covariant override so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySelectDormNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stays detached and has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDormNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root instead of parent,
    // while parent still shapes the LayoutParams; attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_select_dorm_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDormNoLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is declared outside the labeled block because the views are locals scoped inside it;
    // after a break only id survives to build the message. Checks run from btn_search_fin to
    // tv_suggested_dorm, so with ll_stack and tv_enter_fin both absent the exception names
    // ll_stack.
    missingId: {
      id = R.id.btn_search_fin;
      Button btnSearchFin = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFin == null) {
        break missingId;
      }

      id = R.id.et_fin;
      EditText etFin = ViewBindings.findChildViewById(rootView, id);
      if (etFin == null) {
        break missingId;
      }

      id = R.id.et_search_dorm;
      EditText etSearchDorm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDorm == null) {
        break missingId;
      }

      id = R.id.ll_fin;
      LinearLayout llFin = ViewBindings.findChildViewById(rootView, id);
      if (llFin == null) {
        break missingId;
      }

      id = R.id.ll_search_dorm;
      LinearLayout llSearchDorm = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDorm == null) {
        break missingId;
      }

      id = R.id.ll_stack;
      LinearLayout llStack = ViewBindings.findChildViewById(rootView, id);
      if (llStack == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_dorm;
      RecyclerView rvDorm = ViewBindings.findChildViewById(rootView, id);
      if (rvDorm == null) {
        break missingId;
      }

      id = R.id.tv_enter_fin;
      TextView tvEnterFin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterFin == null) {
        break missingId;
      }

      id = R.id.tv_latest_voucher;
      TextView tvLatestVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVoucher == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_select_dorm;
      TextView tvSelectDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDorm == null) {
        break missingId;
      }

      id = R.id.tv_suggested_dorm;
      TextView tvSuggestedDorm = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedDorm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException here even when
      // all thirteen children were found.
      return new ActivitySelectDormNoLoginBinding((ConstraintLayout) rootView, btnSearchFin, etFin,
          etSearchDorm, llFin, llSearchDorm, llStack, pullToRefresh, rvDorm, tvEnterFin,
          tvLatestVoucher, tvNoData, tvSelectDorm, tvSuggestedDorm);
    }
    // Resolves the failing int id to its package:type/entry name, such as
    // com.lanrolor.mobile:id/et_fin, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
