/*
 * Binds the activity_pdpa_consent layout: a LinearLayout root plus twelve views, namely a save
 * Button, three CheckBox fields, two RadioButton fields and a RadioGroup, a LinearLayout, two
 * TextView fields and a toolbar pair. Both inflate overloads route through bind, the only caller
 * of the private constructor, which it calls only after all twelve lookups succeed. The binding
 * only holds view references; it neither reads nor sets any checked or selected state.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPdpaConsentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbPdpaEmail;

  @NonNull
  public final CheckBox cbPdpaPhone;

  @NonNull
  public final CheckBox cbPdpaText;

  @NonNull
  public final LinearLayout linCbConsent;

  /**
   * rdConsentNo, rdConsentYes and rgConsent are found by separate id lookups; bind does not check
   * that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rdConsentNo;

  @NonNull
  public final RadioButton rdConsentYes;

  @NonNull
  public final RadioGroup rgConsent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvApplicationDetail;

  @NonNull
  public final TextView tvWebview;

  /**
   * Only bind calls this, and only with arguments it has checked for null, so each NonNull field
   * holds.
   */
  private ActivityPdpaConsentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox cbPdpaEmail, @NonNull CheckBox cbPdpaPhone, @NonNull CheckBox cbPdpaText,
      @NonNull LinearLayout linCbConsent, @NonNull RadioButton rdConsentNo,
      @NonNull RadioButton rdConsentYes, @NonNull RadioGroup rgConsent, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea, @NonNull TextView tvApplicationDetail,
      @NonNull TextView tvWebview) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbPdpaEmail = cbPdpaEmail;
    this.cbPdpaPhone = cbPdpaPhone;
    this.cbPdpaText = cbPdpaText;
    this.linCbConsent = linCbConsent;
    this.rdConsentNo = rdConsentNo;
    this.rdConsentYes = rdConsentYes;
    this.rgConsent = rgConsent;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvApplicationDetail = tvApplicationDetail;
    this.tvWebview = tvWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdpaConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdpaConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; true would hand bind the parent
    // instead, which it would then search and cast.
    View root = inflater.inflate(R.layout.activity_pdpa_consent, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every required id, because the lookups search under
   * it and the final constructor call casts it.
   */
  @NonNull
  public static ActivityPdpaConsentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id still naming it, so the statements after the block
    // report the right view; the block itself only exits normally by returning.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_pdpa_email;
      CheckBox cbPdpaEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbPdpaEmail == null) {
        break missingId;
      }

      id = R.id.cb_pdpa_phone;
      CheckBox cbPdpaPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbPdpaPhone == null) {
        break missingId;
      }

      id = R.id.cb_pdpa_text;
      CheckBox cbPdpaText = ViewBindings.findChildViewById(rootView, id);
      if (cbPdpaText == null) {
        break missingId;
      }

      id = R.id.lin_cb_consent;
      LinearLayout linCbConsent = ViewBindings.findChildViewById(rootView, id);
      if (linCbConsent == null) {
        break missingId;
      }

      id = R.id.rd_consent_no;
      RadioButton rdConsentNo = ViewBindings.findChildViewById(rootView, id);
      if (rdConsentNo == null) {
        break missingId;
      }

      id = R.id.rd_consent_yes;
      RadioButton rdConsentYes = ViewBindings.findChildViewById(rootView, id);
      if (rdConsentYes == null) {
        break missingId;
      }

      id = R.id.rg_consent;
      RadioGroup rgConsent = ViewBindings.findChildViewById(rootView, id);
      if (rgConsent == null) {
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

      id = R.id.tv_application_detail;
      TextView tvApplicationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationDetail == null) {
        break missingId;
      }

      // Last lookup: with tv_webview missing, all eleven earlier views are found first, then id
      // stays at the tv_webview id for the message.
      id = R.id.tv_webview;
      TextView tvWebview = ViewBindings.findChildViewById(rootView, id);
      if (tvWebview == null) {
        break missingId;
      }

      return new ActivityPdpaConsentBinding((LinearLayout) rootView, btnSave, cbPdpaEmail,
          cbPdpaPhone, cbPdpaText, linCbConsent, rdConsentNo, rdConsentYes, rgConsent, toolbar,
          toolbarArea, tvApplicationDetail, tvWebview);
    }
    // getResourceName gives the id's package:type/entry name, for example one ending in
    // :id/tv_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
