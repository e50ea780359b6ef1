/*
 * Binds the item_sub_invoice layout, a LinearLayout root holding two TextViews found by ID, and
 * throws a NullPointerException naming whichever of them is missing first.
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

public final class ItemSubInvoiceBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set only after bind confirms R.id.tv_sub_amount exists, so it is never null.
     */
    public final TextView tvSubAmount;

    public final TextView tvSubTitle;

    private ItemSubInvoiceBinding(final LinearLayout rootView, final TextView tvSubAmount,
            final TextView tvSubTitle) {
        this.rootView = rootView;
        this.tvSubAmount = tvSubAmount;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubInvoiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubInvoiceBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent true it must be non-null,
        // since addView is called on it.
        final View root = inflater.inflate(R.layout.item_sub_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubInvoiceBinding bind(@NonNull final View rootView) {
        int id;
        // tv_sub_amount is checked before tv_sub_title, so if both are absent id holds
        // R.id.tv_sub_amount and the message names it.
        missingId: {
            id = R.id.tv_sub_amount;
            final TextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubAmount == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            final TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ItemSubInvoiceBinding((LinearLayout) rootView, tvSubAmount, tvSubTitle);
        }
        // getResourceName gives a package:type/entry string, so the message ends with something
        // like id/tv_sub_title.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
