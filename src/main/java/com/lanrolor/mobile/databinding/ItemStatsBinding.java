/*
 * Binds the item_stats layout, whose root is a LinearLayout, to a CircularProgressIndicator, an
 * ImageView and two TextViews. Callers inflate through either overload or pass an already inflated
 * view to bind. bind checks each child ID in turn and throws a NullPointerException naming the
 * first one absent. On success the four references stay fixed for the binding's lifetime.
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

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.lanrolor.mobile.R;

public final class ItemStatsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.circular_usage and checked first, so its absence is reported before any
     * other missing view.
     */
    public final CircularProgressIndicator circularUsage;

    public final ImageView ivImageUsage;

    public final TextView tvNameUsage;

    public final TextView tvUnitUsage;

    private ItemStatsBinding(final LinearLayout rootView,
            final CircularProgressIndicator circularUsage, final ImageView ivImageUsage,
            final TextView tvNameUsage, final TextView tvUnitUsage) {
        this.rootView = rootView;
        this.circularUsage = circularUsage;
        this.ivImageUsage = ivImageUsage;
        this.tvNameUsage = tvNameUsage;
        this.tvUnitUsage = tvUnitUsage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added after
        // inflation rather than by the inflater.
        final View root = inflater.inflate(R.layout.item_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsBinding bind(@NonNull final View rootView) {
        int id;
        // Any null lookup breaks out with id still holding that lookup's ID, which the throw after
        // the block turns into a name.
        missingId: {
            id = R.id.circular_usage;
            final CircularProgressIndicator circularUsage = ViewBindings.findChildViewById(rootView, id);
            if (circularUsage == null) {
                break missingId;
            }

            id = R.id.iv_image_usage;
            final ImageView ivImageUsage = ViewBindings.findChildViewById(rootView, id);
            if (ivImageUsage == null) {
                break missingId;
            }

            id = R.id.tv_name_usage;
            final TextView tvNameUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvNameUsage == null) {
                break missingId;
            }

            id = R.id.tv_unit_usage;
            final TextView tvUnitUsage = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitUsage == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every child
            // lookup has passed.
            return new ItemStatsBinding((LinearLayout) rootView, circularUsage, ivImageUsage, tvNameUsage,
                    tvUnitUsage);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
