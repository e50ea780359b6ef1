/*
 * Binds the item_roaming_bundle layout, whose root is a ConstraintLayout, to a separator view and
 * three TextViews. bind treats the root itself as parentConstraintLayout and looks up the other
 * four by ID. It either builds the binding or throws a NullPointerException naming the first
 * absent ID. Both inflate overloads end in bind.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemRoamingBundleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView; it is exposed under this name rather than
     * found by ID.
     */
    public final ConstraintLayout parentConstraintLayout;

    public final View pinkSeparator;

    public final TextView tvDesc;

    public final TextView tvDuration;

    public final TextView tvPrice;

    private ItemRoamingBundleBinding(final ConstraintLayout rootView,
            final ConstraintLayout parentConstraintLayout, final View pinkSeparator,
            final TextView tvDesc, final TextView tvDuration, final TextView tvPrice) {
        this.rootView = rootView;
        this.parentConstraintLayout = parentConstraintLayout;
        this.pinkSeparator = pinkSeparator;
        this.tvDesc = tvDesc;
        this.tvDuration = tvDuration;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoamingBundleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoamingBundleBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root is never attached during inflation, so attachToParent true needs a non-null
        // parent for addView.
        final View root = inflater.inflate(R.layout.item_roaming_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoamingBundleBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // here rather than reaching the missing-ID message. id is not yet set, but every break
            // below comes after an assignment.
            final ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

            // Lookups run in this order, so if both tv_desc and tv_price are missing the message
            // names tv_desc.
            id = R.id.pink_separator;
            final View pinkSeparator = ViewBindings.findChildViewById(rootView, id);
            if (pinkSeparator == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            final TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            final TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_price;
            final TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            return new ItemRoamingBundleBinding((ConstraintLayout) rootView, parentConstraintLayout, pinkSeparator,
                    tvDesc, tvDuration, tvPrice);
        }
        // Reached only via break. The resource name, for example one ending in id/tv_duration, is
        // appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
