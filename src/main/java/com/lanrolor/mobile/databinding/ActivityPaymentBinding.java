/*
 * Gives typed access to the views of the activity_payment layout: an instance holds the
 * LinearLayout root and eleven named child views. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * looks each view up by id and calls the private constructor only once all eleven are found, so
 * every public field of a returned instance is non-null. The binding keeps no state beyond these
 * final references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it stays private and is reached through getRoot, which returns
     * it typed as a LinearLayout instead of a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPaymentMethod;

    @NonNull
    public final LinearLayout linPayWithAnotherCard;

    @NonNull
    public final LinearLayout linPayWithNetsclick;

    @NonNull
    public final LinearLayout linPayment;

    @NonNull
    public final RecyclerView rvPaymentMethod;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarArea;

    @NonNull
    public final TextView tvPayWith;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvSubtotalPayment;

    @NonNull
    public final TextView tvTotalPayment;

    /**
     * Private, so bind is the only path to an instance, and bind reaches this call only after
     * every lookup returned non-null; that is what backs the NonNull mark on every field.
     */
    private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPaymentMethod,
            @NonNull LinearLayout linPayWithAnotherCard, @NonNull LinearLayout linPayWithNetsclick,
            @NonNull LinearLayout linPayment, @NonNull RecyclerView rvPaymentMethod, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout toolbarArea, @NonNull TextView tvPayWith, @NonNull TextView tvPaymentMethod,
            @NonNull TextView tvSubtotalPayment, @NonNull TextView tvTotalPayment) {
        this.rootView = rootView;
        this.ivPaymentMethod = ivPaymentMethod;
        this.linPayWithAnotherCard = linPayWithAnotherCard;
        this.linPayWithNetsclick = linPayWithNetsclick;
        this.linPayment = linPayment;
        this.rvPaymentMethod = rvPaymentMethod;
        this.toolbar = toolbar;
        this.toolbarArea = toolbarArea;
        this.tvPayWith = tvPayWith;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvSubtotalPayment = tvSubtotalPayment;
        this.tvTotalPayment = tvTotalPayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without a container's layout params and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root; with true it would return the
        // parent, and bind would then search and cast the wrong view. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, because the constructor call casts it; any other root type
     * fails with ClassCastException, and only after all lookups succeed.
     */
    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // A null lookup breaks out of this labeled block with id still set to the id just tried,
        // so the code after the block knows which view failed; the block never completes normally,
        // it either returns or breaks.
        missingId: {
            id = R.id.iv_payment_method;
            ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethod == null) {
                break missingId;
            }

            id = R.id.lin_pay_with_another_card;
            LinearLayout linPayWithAnotherCard = ViewBindings.findChildViewById(rootView, id);
            if (linPayWithAnotherCard == null) {
                break missingId;
            }

            id = R.id.lin_pay_with_netsclick;
            LinearLayout linPayWithNetsclick = ViewBindings.findChildViewById(rootView, id);
            if (linPayWithNetsclick == null) {
                break missingId;
            }

            id = R.id.lin_payment;
            LinearLayout linPayment = ViewBindings.findChildViewById(rootView, id);
            if (linPayment == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarArea;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }

            id = R.id.tv_pay_with;
            // Order decides the report: if tv_pay_with and tv_total_payment were both missing,
            // only tv_pay_with would be named, since the search stops at the first null.
            TextView tvPayWith = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWith == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_subtotal_payment;
            TextView tvSubtotalPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtotalPayment == null) {
                break missingId;
            }

            id = R.id.tv_total_payment;
            TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPayment == null) {
                break missingId;
            }

            return new ActivityPaymentBinding((LinearLayout) rootView, ivPaymentMethod, linPayWithAnotherCard,
                    linPayWithNetsclick, linPayment, rvPaymentMethod, toolbar, toolbarArea, tvPayWith, tvPaymentMethod,
                    tvSubtotalPayment, tvTotalPayment);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing toolbar
        // is reported by a name ending in :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
