/*
 * Gives typed access to the seven id-bearing views of the card_manage_number card: two TextViews
 * with btn_ ids, two text labels, an EditText, an ImageView and a LinearLayout. inflate builds the
 * layout and passes its root to bind, which resolves each view in order and constructs the binding
 * only when all are present. Holders of an instance can rely on every field being non-null; a
 * missing view surfaces instead as a NullPointerException from bind.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

/**
 * Views of card_manage_number that have ids.
 */
public final class CardManageNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, not Button, so the layout element behind btn_delete may be any TextView
   * subclass; btnSave follows the same rule.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView callName;

  @NonNull
  public final EditText etNickName;

  /**
   * expand and expanded are separate views with separate ids; bind resolves expand first, so if
   * both are absent the error names expand.
   */
  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout expanded;

  @NonNull
  public final TextView phoneNumber;

  private CardManageNumberBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSave, @NonNull TextView callName, @NonNull EditText etNickName,
      @NonNull ImageView expand, @NonNull LinearLayout expanded, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.callName = callName;
    this.etNickName = etNickName;
    this.expand = expand;
    this.expanded = expanded;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the card root; parent, if given, only provides layout
    // parameters until the optional addView, which needs it non-null.
    View root = inflater.inflate(R.layout.card_manage_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardManageNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.call_name;
      TextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.expanded;
      LinearLayout expanded = ViewBindings.findChildViewById(rootView, id);
      if (expanded == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the tree's top
      // view to be a CardView.
      return new CardManageNumberBinding((CardView) rootView, btnDelete, btnSave, callName,
          etNickName, expand, expanded, phoneNumber);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
