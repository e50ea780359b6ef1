/*
 * Binds the activity_new_manage_number layout, a ConstraintLayout holding a TextView, a
 * LinearLayout and a RecyclerView, to final fields. inflate builds the tree and passes it to bind.
 * bind finds all three children by ID before calling the private constructor, or throws a
 * NullPointerException naming the first ID it lacks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ActivityNewManageNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddNumber;

  /**
   * The lookup in bind is typed as LinearLayout, so the btn_previous element in the layout must be
   * that class.
   */
  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final RecyclerView rvPhoneNumber;

  private ActivityNewManageNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddNumber, @NonNull LinearLayout btnPrevious,
      @NonNull RecyclerView rvPhoneNumber) {
    this.rootView = rootView;
    this.btnAddNumber = btnAddNumber;
    this.btnPrevious = btnPrevious;
    this.rvPhoneNumber = rvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewManageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewManageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attach to false leaves attaching to the check below, so the inflater never adds the
    // view twice.
    View root = inflater.inflate(R.layout.activity_new_manage_number, parent, false);
    // attachToParent true needs a non-null parent; with null the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewManageNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in order btn_add_number, btn_previous, rv_phone_number, and the first one that
    // is absent decides the message.
    missingId: {
      id = R.id.btn_add_number;
      TextView btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      LinearLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.rv_phone_number;
      RecyclerView rvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumber == null) {
        break missingId;
      }

      // Runs only when all three views are present; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityNewManageNumberBinding((ConstraintLayout) rootView, btnAddNumber,
          btnPrevious, rvPhoneNumber);
    }
    // id keeps the last ID assigned: if rv_phone_number is absent but the other two are present,
    // the message names rv_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
