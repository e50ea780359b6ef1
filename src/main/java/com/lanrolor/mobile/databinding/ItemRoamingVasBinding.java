/*
 * Binds the item_roaming_vas layout, whose root is a ConstraintLayout, to seven child views,
 * including a RecyclerView, a ProgressBar and several TextViews. Inflation produces a detached
 * root and passes it to bind. bind finds each child by ID and builds the binding only when every
 * one is present. The first absent ID ends the search with a NullPointerException naming it. The
 * RecyclerView is only referenced here, with no adapter or layout manager set.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;

public final class ItemRoamingVasBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View bottomSeparator;

    /**
     * ImageView found by R.id.expand_vas; this class attaches no listener to it.
     */
    public final ImageView expandVas;

    /**
     * Found by R.id.loadingIndicator, a camel-case ID, unlike the snake_case IDs of the other
     * views.
     */
    public final ProgressBar loadingIndicator;

    public final RecyclerView rvVasPlan;

    public final TextView tvCountries;

    public final TextView tvGroup;

    public final TextView tvNoData;

    private ItemRoamingVasBinding(final ConstraintLayout rootView, final View bottomSeparator,
            final ImageView expandVas, final ProgressBar loadingIndicator, final RecyclerView rvVasPlan,
            final TextView tvCountries, final TextView tvGroup, final TextView tvNoData) {
        this.rootView = rootView;
        this.bottomSeparator = bottomSeparator;
        this.expandVas = expandVas;
        this.loadingIndicator = loadingIndicator;
        this.rvVasPlan = rvVasPlan;
        this.tvCountries = tvCountries;
        this.tvGroup = tvGroup;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoamingVasBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoamingVasBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with the parent for layout params but detached. The addView below then needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_roaming_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoamingVasBinding bind(@NonNull final View rootView) {
        int id;
        // id tracks the ID being checked. For example, if the first six lookups succeed and
        // tv_no_data is absent, the break leaves id equal to R.id.tv_no_data and the thrown
        // message names it.
        missingId: {
            id = R.id.bottom_separator;
            final View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.expand_vas;
            final ImageView expandVas = ViewBindings.findChildViewById(rootView, id);
            if (expandVas == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            final ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.rv_vas_plan;
            final RecyclerView rvVasPlan = ViewBindings.findChildViewById(rootView, id);
            if (rvVasPlan == null) {
                break missingId;
            }

            id = R.id.tv_countries;
            final TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
            if (tvCountries == null) {
                break missingId;
            }

            id = R.id.tv_group;
            final TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            final TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Every local passed here was checked non-null above, so all public fields are
            // non-null. The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemRoamingVasBinding((ConstraintLayout) rootView, bottomSeparator, expandVas,
                    loadingIndicator, rvVasPlan, tvCountries, tvGroup, tvNoData);
        }
        // Turns the numeric ID into its resource name for the message; this is reached only by a
        // break from the block.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
