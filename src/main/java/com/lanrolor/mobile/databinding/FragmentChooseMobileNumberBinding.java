/*
 * Binds the views of the fragment_choose_mobile_number layout to typed final fields so callers do
 * not repeat lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id and passes the results to the private constructor. bind
 * can also be called directly on a tree inflated elsewhere, and the resulting object only holds
 * references that are read through getRoot and the public fields.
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

public final class FragmentChooseMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddNumber;

  @NonNull
  public final RecyclerView rvPhoneNumber;

  private FragmentChooseMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddNumber, @NonNull RecyclerView rvPhoneNumber) {
    this.rootView = rootView;
    this.btnAddNumber = btnAddNumber;
    this.rvPhoneNumber = rvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next lines. With attachToParent true and a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseMobileNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_add_number;
      TextView btnAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNumber == null) {
        break missingId;
      }

      id = R.id.rv_phone_number;
      RecyclerView rvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneNumber == null) {
        break missingId;
      }

      return new FragmentChooseMobileNumberBinding((LinearLayout) rootView, btnAddNumber,
          rvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
