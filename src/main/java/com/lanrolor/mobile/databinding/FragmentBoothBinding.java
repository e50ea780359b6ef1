/*
 * Binds the booth screen's layout, a LinearLayout root that holds a RecyclerView, to typed
 * references. inflate builds the tree from R.layout.fragment_booth and passes it to bind, which
 * looks up rv_booth and throws a NullPointerException naming the id if it is absent.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class FragmentBoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBooth;

  @NonNull
  public final RecyclerView rvBooth;

  private FragmentBoothBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBooth,
      @NonNull RecyclerView rvBooth) {
    this.rootView = rootView;
    this.layoutBooth = layoutBooth;
    this.rvBooth = rvBooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booth, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException ahead of the missing-view check. layoutBooth and getRoot() return the same
   * object.
   */
  @NonNull
  public static FragmentBoothBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutBooth.
    LinearLayout layoutBooth = (LinearLayout) rootView;

    int id;
    // rv_booth is the only id looked up here; if it is absent, the block is left with id set to
    // it.
    missingId: {
      id = R.id.rv_booth;
      RecyclerView rvBooth = ViewBindings.findChildViewById(rootView, id);
      if (rvBooth == null) {
        break missingId;
      }

      return new FragmentBoothBinding((LinearLayout) rootView, layoutBooth, rvBooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
