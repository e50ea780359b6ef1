/*
 * Binds the application detail screen, whose layout holds twelve text views, a nested
 * LinearLayout, a Toolbar and an AppBarLayout under a LinearLayout root. inflate produces the
 * tree, and bind resolves all fifteen child views by id in a fixed order, throwing a
 * NullPointerException for the first one absent. The private constructor runs only when every view
 * is found, so each public field is non-null. getRoot hands back the root so the screen can show
 * it.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityApplicationDetailBinding implements ViewBinding {
  /**
   * Private root of the tree; callers reach it only via getRoot, typed as LinearLayout instead of
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linWp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  @NonNull
  public final TextView tvNumberId;

  @NonNull
  public final TextView tvPdpaAttendedBy;

  @NonNull
  public final TextView tvPdpaCompany;

  @NonNull
  public final TextView tvPdpaDateOfBirth;

  @NonNull
  public final TextView tvPdpaEmail;

  @NonNull
  public final TextView tvPdpaGender;

  @NonNull
  public final TextView tvPdpaIdType;

  @NonNull
  public final TextView tvPdpaMobileNo;

  @NonNull
  public final TextView tvPdpaName;

  @NonNull
  public final TextView tvPdpaNationality;

  @NonNull
  public final TextView tvPdpaWp;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Only bind calls this, after each argument has passed its null check. It just stores the
   * references, so all fields belong to the one view tree.
   */
  private ActivityApplicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linWp, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea,
      @NonNull TextView tvNumberId, @NonNull TextView tvPdpaAttendedBy,
      @NonNull TextView tvPdpaCompany, @NonNull TextView tvPdpaDateOfBirth,
      @NonNull TextView tvPdpaEmail, @NonNull TextView tvPdpaGender,
      @NonNull TextView tvPdpaIdType, @NonNull TextView tvPdpaMobileNo,
      @NonNull TextView tvPdpaName, @NonNull TextView tvPdpaNationality,
      @NonNull TextView tvPdpaWp, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.linWp = linWp;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
    this.tvNumberId = tvNumberId;
    this.tvPdpaAttendedBy = tvPdpaAttendedBy;
    this.tvPdpaCompany = tvPdpaCompany;
    this.tvPdpaDateOfBirth = tvPdpaDateOfBirth;
    this.tvPdpaEmail = tvPdpaEmail;
    this.tvPdpaGender = tvPdpaGender;
    this.tvPdpaIdType = tvPdpaIdType;
    this.tvPdpaMobileNo = tvPdpaMobileNo;
    this.tvPdpaName = tvPdpaName;
    this.tvPdpaNationality = tvPdpaNationality;
    this.tvPdpaWp = tvPdpaWp;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding holds no state beyond these view
    // references.
    return rootView;
  }

  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root sits outside any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller wants attaching, because LayoutInflater would then
    // return parent rather than the layout root that bind needs; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_application_detail, parent, false);
    // Attaching after inflation lets bind work on the same root in both cases; parent must be
    // non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // lin_wp is looked up first, so it is the name reported whenever it is among the missing
      // views, e.g. when lin_wp and tv_type_name are both absent.
      id = R.id.lin_wp;
      LinearLayout linWp = ViewBindings.findChildViewById(rootView, id);
      if (linWp == null) {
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

      id = R.id.tv_number_id;
      TextView tvNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberId == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_attended_by;
      TextView tvPdpaAttendedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaAttendedBy == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_company;
      TextView tvPdpaCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaCompany == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_date_of_birth;
      TextView tvPdpaDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_email;
      TextView tvPdpaEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaEmail == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_gender;
      TextView tvPdpaGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaGender == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_id_type;
      TextView tvPdpaIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaIdType == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_mobile_no;
      TextView tvPdpaMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_name;
      TextView tvPdpaName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaName == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_nationality;
      TextView tvPdpaNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaNationality == null) {
        break missingId;
      }

      id = R.id.tv_pdpa_wp;
      TextView tvPdpaWp = ViewBindings.findChildViewById(rootView, id);
      if (tvPdpaWp == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException here,
      // not the missing-view error.
      return new ActivityApplicationDetailBinding((LinearLayout) rootView, linWp, toolbar,
          toolbarArea, tvNumberId, tvPdpaAttendedBy, tvPdpaCompany, tvPdpaDateOfBirth, tvPdpaEmail,
          tvPdpaGender, tvPdpaIdType, tvPdpaMobileNo, tvPdpaName, tvPdpaNationality, tvPdpaWp,
          tvTypeName);
    }
    // id holds the failed lookup, so the message names e.g. com.lanrolor.mobile:id/tv_pdpa_email
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so the stack trace shows which required view
    // the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
