/*
 * Wraps the activity_new_add_number layout, whose root is a ConstraintLayout, in typed references
 * to a button, a LinearLayout used as a back control, an image, an EditText and a TextView.
 * Callers either inflate the layout through one of the inflate methods or hand an existing root to
 * bind. Either way, bind checks the five IDs in order and throws on the first absent one, so a
 * constructed instance always holds all five views.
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

public final class ActivityNewAddNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as LinearLayout rather than a button class; bind looks it up with that type, so the
   * layout element with ID btn_previous must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnPrevious;

  @NonNull
  public final ImageView ivAddNumber;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView textView2;

  private ActivityNewAddNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout btnPrevious, @NonNull ImageView ivAddNumber,
      @NonNull EditText phoneNumber, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivAddNumber = ivAddNumber;
    this.phoneNumber = phoneNumber;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because the attach argument is
    // fixed to false.
    View root = inflater.inflate(R.layout.activity_new_add_number, parent, false);
    // Attaching happens here instead of inside the inflater; a true flag with a null parent throws
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup below either stores its view and continues or breaks out of this block, skipping
    // construction.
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

      id = R.id.iv_add_number;
      ImageView ivAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivityNewAddNumberBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          ivAddNumber, phoneNumber, textView2);
    }
    // If only textView2 is absent, four lookups succeed and id ends as R.id.textView2, so the
    // exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
