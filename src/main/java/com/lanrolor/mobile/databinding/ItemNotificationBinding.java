/*
 * Binds the item_notification layout. It has a FrameLayout root holding a RelativeLayout
 * background, a LinearLayout foreground, two image views, and four text views for title, content,
 * date and phone number. inflate creates the tree and hands it to bind. bind resolves all eight
 * children in a fixed order and constructs the binding only when every one is found. Each field is
 * final and set once in the private constructor, so a binding never changes which views it points
 * to.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Typed as RelativeLayout, so the view with ID view_background must be one. The generic result
   * of findChildViewById is cast at assignment, and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * The same typing rule applies: view_foreground must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout viewForeground;

  private ItemNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView ivNotification, @NonNull TextView tvNotificationContent,
      @NonNull TextView tvNotificationDate, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvPhoneNumber, @NonNull RelativeLayout viewBackground,
      @NonNull LinearLayout viewForeground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.ivNotification = ivNotification;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately so the
    // returned view stays the FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure, so if both tv_notification_date
    // and view_foreground are absent, only tv_notification_date is reported.
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_content;
      TextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_date;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      LinearLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root cast requires the top-level element of item_notification to be a FrameLayout.
      return new ItemNotificationBinding((FrameLayout) rootView, deleteIcon, ivNotification,
          tvNotificationContent, tvNotificationDate, tvNotificationTitle, tvPhoneNumber,
          viewBackground, viewForeground);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form, so the message
    // is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
