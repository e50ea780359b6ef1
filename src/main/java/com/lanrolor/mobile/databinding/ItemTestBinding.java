/*
 * Binds the item_test layout, a LinearLayout root with four TextViews, to typed fields. Both
 * inflate overloads inflate the root detached and hand it to bind. bind looks up each ID in order
 * and throws a NullPointerException naming the first one missing. Otherwise it returns a binding
 * whose fields are all non-null.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvDetail;

    /**
     * Looked up by R.id.tv_detail_mount, a separate ID from tv_detail.
     */
    public final TextView tvDetailMount;

    public final TextView tvPrice;

    public final TextView tvProductName;

    private ItemTestBinding(final LinearLayout rootView, final TextView tvDetail,
            final TextView tvDetailMount, final TextView tvPrice, final TextView tvProductName) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvDetailMount = tvDetailMount;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned unattached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the root is added by addView below
        // rather than by the inflater.
        final View root = inflater.inflate(R.layout.item_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestBinding bind(@NonNull final View rootView) {
        int id;
        // Each failed lookup leaves id at its own ID. For example, a layout that lacks tv_price
        // but holds tv_detail and tv_detail_mount yields a message naming tv_price.
        missingId: {
            id = R.id.tv_detail;
            final TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail_mount;
            final TextView tvDetailMount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailMount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            final TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            final TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            return new ItemTestBinding((LinearLayout) rootView, tvDetail, tvDetailMount, tvPrice,
                    tvProductName);
        }
        // Only reached through a break, so id is always assigned here.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
