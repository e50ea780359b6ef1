/*
 * Provides typed references into the activity_new_otp layout: a button, a LinearLayout back
 * control, an EditText, an image and a TextView under a ConstraintLayout. inflate produces the
 * tree and returns bind's result. bind looks up the five IDs in order and builds an instance only
 * when every one is found; otherwise it throws, naming the first absent ID.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ActivityNewOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Looked up with type LinearLayout in bind, so the btn_previous element must be one.
   */
  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final ImageView ivOtp;

  @NonNull
  public final TextView textView2;

  private ActivityNewOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout btnPrevious, @NonNull EditText etOtp, @NonNull ImageView ivOtp,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etOtp = etOtp;
    this.ivOtp = ivOtp;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only informs layout parameters.
    View root = inflater.inflate(R.layout.activity_new_otp, parent, false);
    // A true flag assumes a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A break from this block means a lookup returned null, and id then holds that view's ID.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      LinearLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.iv_otp;
      ImageView ivOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivOtp == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root view is not a
      // ConstraintLayout.
      return new ActivityNewOtpBinding((ConstraintLayout) rootView, btnNext, btnPrevious, etOtp,
          ivOtp, textView2);
    }
    // For example, with btn_previous absent, the lookups for et_otp, iv_otp and textView2 never
    // run and the message names btn_previous.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
