/*
 * Binds the add-number screen's layout. inflate builds the view tree, and bind resolves the five
 * required child views by id before the private constructor stores them: a button, a phone-number
 * input, the toolbar, its app bar container and a hint text. The first id not found aborts binding
 * with a NullPointerException naming it, so a successful instance always has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvHint;

  private ActivityAddNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etPhoneNumber, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhoneNumber = etPhoneNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to that
    // parent, while the returned view stays the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_add_number, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation means bind sees the same root either way; with
      // attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_next is checked first, so a layout missing several views reports btn_next ahead of the
      // rest.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here.
      return new ActivityAddNumberBinding((LinearLayout) rootView, btnNext, etPhoneNumber, toolbar,
          toolbarArea, tvHint);
    }
    // Reaching this line means a break fired; getResourceName expands id into package:type/entry
    // form, such as com.lanrolor.mobile:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
