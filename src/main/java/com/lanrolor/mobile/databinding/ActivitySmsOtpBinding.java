/*
 * Wraps the activity_sms_otp layout, whose root is a LinearLayout, giving typed access to a resend
 * text view, submit button, image, code entry view, toolbar, app bar and description text. inflate
 * builds the tree and passes its root to bind. bind finds all seven views in a fixed order and
 * only then constructs the object, so every field of an instance is non-null. The first id that is
 * not found makes bind throw a NullPointerException naming that id.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivitySmsOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView rather than Button, so the element at btn_resend_otp must be a TextView or
   * subclass; a mismatched widget throws ClassCastException during bind.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivOtp;

  /**
   * Typed OtpTextView from an external library, so the element with id otp_view must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvOtpDesc;

  /**
   * Reached only through bind, after all seven lookups return views.
   */
  private ActivitySmsOtpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnResendOtp,
      @NonNull Button btnSubmit, @NonNull ImageView ivOtp, @NonNull OtpTextView otpView,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea, @NonNull TextView tvOtpDesc) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.btnSubmit = btnSubmit;
    this.ivOtp = ivOtp;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvOtpDesc = tvOtpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sms_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsOtpBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups go from btn_resend_otp to tv_otp_desc; if iv_otp and toolbarArea are both absent,
    // the exception names iv_otp.
    missingId: {
      id = R.id.btn_resend_otp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_otp;
      ImageView ivOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivOtp == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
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

      id = R.id.tv_otp_desc;
      TextView tvOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySmsOtpBinding((LinearLayout) rootView, btnResendOtp, btnSubmit, ivOtp,
          otpView, toolbar, toolbarArea, tvOtpDesc);
    }
    // Converts the failing int id to its package:type/entry name, e.g.
    // com.lanrolor.mobile:id/otp_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
