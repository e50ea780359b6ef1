/*
 * Binds the item_product layout, whose root is a LinearLayout, to four typed child views so
 * callers read them as fields. Either inflate overload inflates the layout and hands the root to
 * bind. bind can also be called directly on a view inflated elsewhere. It resolves every child by
 * ID and throws if one is absent. Once built, the instance holds fixed references and does no
 * further lookups.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemProductBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView imgArrow;

    public final TextView tvDetail;

    public final TextView tvPrice;

    public final TextView tvProductName;

    private ItemProductBinding(final LinearLayout rootView, final ImageView imgArrow,
            final TextView tvDetail, final TextView tvPrice, final TextView tvProductName) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.tvDetail = tvDetail;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent is used only to build layout params, and attaching happens below. So
        // attachToParent true needs a non-null parent, since addView is called on it.
        final View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductBinding bind(@NonNull final View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so on break it names the first missing view
        // in this order. For example, if img_arrow and tv_detail exist but tv_price does not, the
        // message ends with the resource name for R.id.tv_price.
        missingId: {
            id = R.id.img_arrow;
            final ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            final TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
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

            return new ItemProductBinding((LinearLayout) rootView, imgArrow, tvDetail, tvPrice,
                    tvProductName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
