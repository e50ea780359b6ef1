/*
 * Binds the item_transaction_invoice layout, a LinearLayout root, to a nested LinearLayout and
 * three TextViews. inflate yields the detached root and passes it to bind. bind resolves each
 * child ID in order and either returns the binding or throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemTransactionInvoiceBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A LinearLayout inside the root, found by R.id.lin_sub; it is held as a reference only, and
     * this class adds no children to it.
     */
    public final LinearLayout linSub;

    public final TextView tvTrxAmount;

    public final TextView tvTrxDetail;

    public final TextView tvTrxTitle;

    private ItemTransactionInvoiceBinding(final LinearLayout rootView, final LinearLayout linSub,
            final TextView tvTrxAmount, final TextView tvTrxDetail, final TextView tvTrxTitle) {
        this.rootView = rootView;
        this.linSub = linSub;
        this.tvTrxAmount = tvTrxAmount;
        this.tvTrxDetail = tvTrxDetail;
        this.tvTrxTitle = tvTrxTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionInvoiceBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionInvoiceBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached, so when attachToParent is true the parent must be non-null for
        // addView.
        final View root = inflater.inflate(R.layout.item_transaction_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionInvoiceBinding bind(@NonNull final View rootView) {
        int id;
        // lin_sub is checked first, then tv_trx_amount, tv_trx_detail and tv_trx_title. id holds
        // whichever check failed, for example R.id.tv_trx_detail if only that view is absent.
        missingId: {
            id = R.id.lin_sub;
            final LinearLayout linSub = ViewBindings.findChildViewById(rootView, id);
            if (linSub == null) {
                break missingId;
            }

            id = R.id.tv_trx_amount;
            final TextView tvTrxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTrxAmount == null) {
                break missingId;
            }

            id = R.id.tv_trx_detail;
            final TextView tvTrxDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTrxDetail == null) {
                break missingId;
            }

            id = R.id.tv_trx_title;
            final TextView tvTrxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrxTitle == null) {
                break missingId;
            }

            return new ItemTransactionInvoiceBinding((LinearLayout) rootView, linSub, tvTrxAmount, tvTrxDetail,
                    tvTrxTitle);
        }
        // The resource name, of the form package:id/entry, is appended to the fixed message text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
