/*
 * Holds the three id-bearing views of the dialog_submit_cvc layout under its FrameLayout root: two
 * TextViews with btn_ ids and one EditText. The inflate overloads build the tree and call bind.
 * bind finds each view below the root and constructs the binding only if all three exist, so
 * callers never see a partially filled instance.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

/**
 * Views of dialog_submit_cvc that have ids.
 */
public final class DialogSubmitCvcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * An EditText, so entered text is read through this field; bind throws ClassCastException if the
   * et_cvv view is some other type.
   */
  @NonNull
  public final EditText etCvv;

  private DialogSubmitCvcBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull EditText etCvv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etCvv = etCvv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitCvcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitCvcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation gives bind the dialog root; addView afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_submit_cvc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitCvcBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_cancel, btn_submit, et_cvv; with btn_submit and et_cvv both missing, only
    // btn_submit is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      return new DialogSubmitCvcBinding((FrameLayout) rootView, btnCancel, btnSubmit, etCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
