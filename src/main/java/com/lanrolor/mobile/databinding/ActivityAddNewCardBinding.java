/*
 * Holds typed references to the views of the add-new-card screen layout, so callers need no
 * per-view lookups. inflate builds the layout tree and passes its root to bind. bind finds each of
 * the thirteen required child views by id in a fixed order and passes them to the private
 * constructor. A missing view ends binding with a NullPointerException that names it. Once an
 * instance exists, every field is non-null and points into the single tree that getRoot returns.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddNewCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final TextView btnDeleteCard;

  @NonNull
  public final TextView btnEditCard;

  @NonNull
  public final EditText etCardCvv;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final LinearLayout linEditCard;

  @NonNull
  public final TextInputLayout tilCardCvv;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvCardDescription;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees each argument
   * has already passed its null check.
   */
  private ActivityAddNewCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddCard,
      @NonNull TextView btnDeleteCard, @NonNull TextView btnEditCard, @NonNull EditText etCardCvv,
      @NonNull EditText etCardNumber, @NonNull EditText etExpiryDate, @NonNull EditText etFullName,
      @NonNull LinearLayout linEditCard, @NonNull TextInputLayout tilCardCvv,
      @NonNull TextInputLayout tilCardNumber, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvCardDescription) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnDeleteCard = btnDeleteCard;
    this.btnEditCard = btnEditCard;
    this.etCardCvv = etCardCvv;
    this.etCardNumber = etCardNumber;
    this.etExpiryDate = etExpiryDate;
    this.etFullName = etFullName;
    this.linEditCard = linEditCard;
    this.tilCardCvv = tilCardCvv;
    this.tilCardNumber = tilCardNumber;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvCardDescription = tvCardDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it, but attach is always
    // false. With attach true, LayoutInflater would return parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_add_new_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewCardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one, starting with btn_add_card.
      id = R.id.btn_add_card;
      TextView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_delete_card;
      TextView btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.btn_edit_card;
      TextView btnEditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCard == null) {
        break missingId;
      }

      id = R.id.et_card_cvv;
      EditText etCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCardCvv == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_expiry_date;
      EditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.lin_edit_card;
      LinearLayout linEditCard = ViewBindings.findChildViewById(rootView, id);
      if (linEditCard == null) {
        break missingId;
      }

      id = R.id.til_card_cvv;
      TextInputLayout tilCardCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCardCvv == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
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

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityAddNewCardBinding((LinearLayout) rootView, btnAddCard, btnDeleteCard,
          btnEditCard, etCardCvv, etCardNumber, etExpiryDate, etFullName, linEditCard, tilCardCvv,
          tilCardNumber, toolbar, toolbarArea, tvCardDescription);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/entry
    // form, e.g. com.lanrolor.mobile:id/et_card_cvv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
