/*
 * Gives typed access to the 30 views of the account screen so callers need no repeated lookups.
 * The inflate overloads build the view tree from R.layout.fragment_account and pass it to bind.
 * bind resolves every required id beneath the root and then builds the binding through the private
 * constructor. If any id is not found, bind stops at the first absent one and throws a
 * NullPointerException that names it, so an instance exists only when all views were found. The
 * ScrollView root is held privately and returned by getRoot.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every reference is final and is set once in the constructor, so a binding keeps pointing at the
 * views of the tree it was built from for as long as the binding is held.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView; bind
   * casts the incoming view to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivMobileNumber;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivPersonalInfo;

  @NonNull
  public final ImageView ivPurchaseHistory;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final LinearLayout linAbout;

  @NonNull
  public final LinearLayout linDummy;

  @NonNull
  public final LinearLayout linFindBooth;

  @NonNull
  public final LinearLayout linHelpCenter;

  @NonNull
  public final LinearLayout linLanguage;

  @NonNull
  public final LinearLayout linLiveChat;

  @NonNull
  public final LinearLayout linLogout;

  @NonNull
  public final LinearLayout linMobileNumber;

  @NonNull
  public final LinearLayout linMonthlyInvoice;

  @NonNull
  public final LinearLayout linPaymentMethod;

  @NonNull
  public final LinearLayout linPdpa;

  @NonNull
  public final LinearLayout linPersonalInfo;

  @NonNull
  public final LinearLayout linPurchaseHistory;

  @NonNull
  public final LinearLayout linRenewalPlan;

  @NonNull
  public final LinearLayout linSetting;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPersonalInfo;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneNumber;

  /**
   * Typed as plain View, so bind accepts any view class under v_pdpa, and callers get only View
   * methods from it without a cast.
   */
  @NonNull
  public final View vPdpa;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself checks nothing and only stores the references.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView ivMobileNumber,
      @NonNull ImageView ivPaymentMethod, @NonNull ImageView ivPersonalInfo,
      @NonNull ImageView ivPurchaseHistory, @NonNull ImageView ivSetting,
      @NonNull RoundedImageView ivUserPhoto, @NonNull LinearLayout linAbout,
      @NonNull LinearLayout linDummy, @NonNull LinearLayout linFindBooth,
      @NonNull LinearLayout linHelpCenter, @NonNull LinearLayout linLanguage,
      @NonNull LinearLayout linLiveChat, @NonNull LinearLayout linLogout,
      @NonNull LinearLayout linMobileNumber, @NonNull LinearLayout linMonthlyInvoice,
      @NonNull LinearLayout linPaymentMethod, @NonNull LinearLayout linPdpa,
      @NonNull LinearLayout linPersonalInfo, @NonNull LinearLayout linPurchaseHistory,
      @NonNull LinearLayout linRenewalPlan, @NonNull LinearLayout linSetting,
      @NonNull TextView textView5, @NonNull TextView tvMobileNumber, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPersonalInfo, @NonNull TextView tvPurchaseHistory,
      @NonNull TextView tvSetting, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhoneNumber, @NonNull View vPdpa) {
    this.rootView = rootView;
    this.ivMobileNumber = ivMobileNumber;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivPersonalInfo = ivPersonalInfo;
    this.ivPurchaseHistory = ivPurchaseHistory;
    this.ivSetting = ivSetting;
    this.ivUserPhoto = ivUserPhoto;
    this.linAbout = linAbout;
    this.linDummy = linDummy;
    this.linFindBooth = linFindBooth;
    this.linHelpCenter = linHelpCenter;
    this.linLanguage = linLanguage;
    this.linLiveChat = linLiveChat;
    this.linLogout = linLogout;
    this.linMobileNumber = linMobileNumber;
    this.linMonthlyInvoice = linMonthlyInvoice;
    this.linPaymentMethod = linPaymentMethod;
    this.linPdpa = linPdpa;
    this.linPersonalInfo = linPersonalInfo;
    this.linPurchaseHistory = linPurchaseHistory;
    this.linRenewalPlan = linRenewalPlan;
    this.linSetting = linSetting;
    this.textView5 = textView5;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPersonalInfo = tvPersonalInfo;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvSetting = tvSetting;
    this.tvUserName = tvUserName;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.vPdpa = vPdpa;
  }

  /**
   * Returns the view passed to bind, typed as ScrollView; when inflate was called without
   * attaching, this is the view the caller must place in the hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container can turn the root's layout attributes into LayoutParams, and
   * nothing is attached; the caller must add getRoot() where it belongs.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams for the
    // root, while the actual adding is left to the check below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers that attach must pass the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView holding all 30 ids, whether it came from inflate
   * or from an existing fragment view. Lookups run in field declaration order, and the first
   * absent id ends the search.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the error path, with id
    // still holding the id that failed. For example, if lin_logout and tv_setting are both absent,
    // checks pass through lin_live_chat and the block breaks at lin_logout. Only lin_logout is
    // named, and tv_setting is never looked up.
    missingId: {
      id = R.id.iv_mobile_number;
      // The target type is inferred from the variable. A view of a different class under this id
      // therefore throws ClassCastException at this assignment instead of being reported as
      // missing.
      ImageView ivMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_personal_info;
      ImageView ivPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalInfo == null) {
        break missingId;
      }

      id = R.id.iv_purchase_history;
      ImageView ivPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.lin_about;
      LinearLayout linAbout = ViewBindings.findChildViewById(rootView, id);
      if (linAbout == null) {
        break missingId;
      }

      id = R.id.lin_dummy;
      LinearLayout linDummy = ViewBindings.findChildViewById(rootView, id);
      if (linDummy == null) {
        break missingId;
      }

      id = R.id.lin_find_booth;
      LinearLayout linFindBooth = ViewBindings.findChildViewById(rootView, id);
      if (linFindBooth == null) {
        break missingId;
      }

      id = R.id.lin_help_center;
      LinearLayout linHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (linHelpCenter == null) {
        break missingId;
      }

      id = R.id.lin_language;
      LinearLayout linLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linLanguage == null) {
        break missingId;
      }

      id = R.id.lin_live_chat;
      LinearLayout linLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (linLiveChat == null) {
        break missingId;
      }

      id = R.id.lin_logout;
      LinearLayout linLogout = ViewBindings.findChildViewById(rootView, id);
      if (linLogout == null) {
        break missingId;
      }

      id = R.id.lin_mobile_number;
      LinearLayout linMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (linMobileNumber == null) {
        break missingId;
      }

      id = R.id.lin_monthly_invoice;
      LinearLayout linMonthlyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (linMonthlyInvoice == null) {
        break missingId;
      }

      id = R.id.lin_payment_method;
      LinearLayout linPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (linPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lin_pdpa;
      LinearLayout linPdpa = ViewBindings.findChildViewById(rootView, id);
      if (linPdpa == null) {
        break missingId;
      }

      id = R.id.lin_personal_info;
      LinearLayout linPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (linPersonalInfo == null) {
        break missingId;
      }

      id = R.id.lin_purchase_history;
      LinearLayout linPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (linPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.lin_renewal_plan;
      LinearLayout linRenewalPlan = ViewBindings.findChildViewById(rootView, id);
      if (linRenewalPlan == null) {
        break missingId;
      }

      id = R.id.lin_setting;
      LinearLayout linSetting = ViewBindings.findChildViewById(rootView, id);
      if (linSetting == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_personal_info;
      TextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfo == null) {
        break missingId;
      }

      id = R.id.tv_purchase_history;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.v_pdpa;
      View vPdpa = ViewBindings.findChildViewById(rootView, id);
      if (vPdpa == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 30 lookups have passed, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentAccountBinding((ScrollView) rootView, ivMobileNumber, ivPaymentMethod,
          ivPersonalInfo, ivPurchaseHistory, ivSetting, ivUserPhoto, linAbout, linDummy, linFindBooth,
          linHelpCenter, linLanguage, linLiveChat, linLogout, linMobileNumber, linMonthlyInvoice,
          linPaymentMethod, linPdpa, linPersonalInfo, linPurchaseHistory, linRenewalPlan, linSetting,
          textView5, tvMobileNumber, tvPaymentMethod, tvPersonalInfo, tvPurchaseHistory, tvSetting,
          tvUserName, tvUserPhoneNumber, vPdpa);
    }
    // getResourceName yields the "package:type/name" form, e.g. "com.lanrolor.mobile:id/lin_logout";
    // it throws Resources.NotFoundException if the id cannot be resolved from these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing id. Callers using inflate get it as well, since
    // inflate ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
