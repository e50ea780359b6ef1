/*
 * Holds typed references to the views of the fragment_roaming layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by ID in a fixed order. It then either passes them all to the
 * private constructor or throws as soon as one is absent. The constructor only stores references,
 * so every public field is non-null once an instance exists, and getRoot returns the view a caller
 * displays.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRoamingBinding implements ViewBinding {
  /**
   * Same object as swipeRefresh, since bind fills both from the one root view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView cardMobileBundle;

  @NonNull
  public final CardView cardNetwork;

  @NonNull
  public final CardView cardVas;

  /**
   * The mobile bundle list; bind only requires it to exist and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView expandedMobileBundle;

  @NonNull
  public final RecyclerView expandedVas;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView mobileBundleExpand;

  @NonNull
  public final LinearLayout mobileBundleExpanded;

  @NonNull
  public final TextView mobileBundleTitle;

  @NonNull
  public final ImageView networkExpand;

  @NonNull
  public final LinearLayout networkExpanded;

  /**
   * A WebView rather than a TextView carries the network text, so its content has to be loaded
   * through WebView methods; there is no setText.
   */
  @NonNull
  public final WebView networkText;

  @NonNull
  public final TextView networkTitle;

  /**
   * Not a separate child view: bind fills it by casting the root, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoDataBundle;

  @NonNull
  public final TextView tvNoDataNetwork;

  @NonNull
  public final TextView tvNoDataVas;

  @NonNull
  public final ImageView vasExpand;

  @NonNull
  public final LinearLayout vasExpanded;

  @NonNull
  public final TextView vasTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentRoamingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView cardMobileBundle, @NonNull CardView cardNetwork, @NonNull CardView cardVas,
      @NonNull RecyclerView expandedMobileBundle, @NonNull RecyclerView expandedVas,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView mobileBundleExpand,
      @NonNull LinearLayout mobileBundleExpanded, @NonNull TextView mobileBundleTitle,
      @NonNull ImageView networkExpand, @NonNull LinearLayout networkExpanded,
      @NonNull WebView networkText, @NonNull TextView networkTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoDataBundle,
      @NonNull TextView tvNoDataNetwork, @NonNull TextView tvNoDataVas,
      @NonNull ImageView vasExpand, @NonNull LinearLayout vasExpanded, @NonNull TextView vasTitle) {
    this.rootView = rootView;
    this.cardMobileBundle = cardMobileBundle;
    this.cardNetwork = cardNetwork;
    this.cardVas = cardVas;
    this.expandedMobileBundle = expandedMobileBundle;
    this.expandedVas = expandedVas;
    this.ivHeader = ivHeader;
    this.mobileBundleExpand = mobileBundleExpand;
    this.mobileBundleExpanded = mobileBundleExpanded;
    this.mobileBundleTitle = mobileBundleTitle;
    this.networkExpand = networkExpand;
    this.networkExpanded = networkExpanded;
    this.networkText = networkText;
    this.networkTitle = networkTitle;
    this.swipeRefresh = swipeRefresh;
    this.tvNoDataBundle = tvNoDataBundle;
    this.tvNoDataNetwork = tvNoDataNetwork;
    this.tvNoDataVas = tvNoDataVas;
    this.vasExpand = vasExpand;
    this.vasExpanded = vasExpanded;
    this.vasTitle = vasTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build LayoutParams suited to
    // that parent without adding the view. bind therefore always gets the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_roaming, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated fragment_roaming tree into a binding; rootView must itself be a
   * SwipeRefreshLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentRoamingBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the error path below, and the
    // block can only end normally through that return.
    missingId: {
      id = R.id.card_mobile_bundle;
      // findChildViewById searches below the root and returns null when no descendant has this ID.
      CardView cardMobileBundle = ViewBindings.findChildViewById(rootView, id);
      if (cardMobileBundle == null) {
        break missingId;
      }

      id = R.id.card_network;
      CardView cardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cardNetwork == null) {
        break missingId;
      }

      id = R.id.card_vas;
      CardView cardVas = ViewBindings.findChildViewById(rootView, id);
      if (cardVas == null) {
        break missingId;
      }

      id = R.id.expanded_mobile_bundle;
      RecyclerView expandedMobileBundle = ViewBindings.findChildViewById(rootView, id);
      if (expandedMobileBundle == null) {
        break missingId;
      }

      id = R.id.expanded_vas;
      RecyclerView expandedVas = ViewBindings.findChildViewById(rootView, id);
      if (expandedVas == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.mobile_bundle_expand;
      ImageView mobileBundleExpand = ViewBindings.findChildViewById(rootView, id);
      if (mobileBundleExpand == null) {
        break missingId;
      }

      id = R.id.mobile_bundle_expanded;
      LinearLayout mobileBundleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (mobileBundleExpanded == null) {
        break missingId;
      }

      id = R.id.mobile_bundle_title;
      TextView mobileBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileBundleTitle == null) {
        break missingId;
      }

      id = R.id.network_expand;
      ImageView networkExpand = ViewBindings.findChildViewById(rootView, id);
      if (networkExpand == null) {
        break missingId;
      }

      id = R.id.network_expanded;
      LinearLayout networkExpanded = ViewBindings.findChildViewById(rootView, id);
      if (networkExpanded == null) {
        break missingId;
      }

      id = R.id.network_text;
      WebView networkText = ViewBindings.findChildViewById(rootView, id);
      if (networkText == null) {
        break missingId;
      }

      id = R.id.network_title;
      TextView networkTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkTitle == null) {
        break missingId;
      }

      // The root is not looked up, because findChildViewById searches only below it. This cast
      // runs after the first thirteen lookups have succeeded, so a wrong root type surfaces here
      // rather than at the start.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_data_bundle;
      TextView tvNoDataBundle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBundle == null) {
        break missingId;
      }

      id = R.id.tv_no_data_network;
      TextView tvNoDataNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataNetwork == null) {
        break missingId;
      }

      id = R.id.tv_no_data_vas;
      TextView tvNoDataVas = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataVas == null) {
        break missingId;
      }

      id = R.id.vas_expand;
      ImageView vasExpand = ViewBindings.findChildViewById(rootView, id);
      if (vasExpand == null) {
        break missingId;
      }

      id = R.id.vas_expanded;
      LinearLayout vasExpanded = ViewBindings.findChildViewById(rootView, id);
      if (vasExpanded == null) {
        break missingId;
      }

      id = R.id.vas_title;
      TextView vasTitle = ViewBindings.findChildViewById(rootView, id);
      if (vasTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root is passed twice, as
      // rootView and as swipeRefresh.
      return new FragmentRoamingBinding((SwipeRefreshLayout) rootView, cardMobileBundle, cardNetwork,
          cardVas, expandedMobileBundle, expandedVas, ivHeader, mobileBundleExpand,
          mobileBundleExpanded, mobileBundleTitle, networkExpand, networkExpanded, networkText,
          networkTitle, swipeRefresh, tvNoDataBundle, tvNoDataNetwork, tvNoDataVas, vasExpand,
          vasExpanded, vasTitle);
    }
    // Example: if tv_no_data_vas is absent, id still holds R.id.tv_no_data_vas, and
    // getResourceName gives com.lanrolor.mobile:id/tv_no_data_vas for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if later views are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
