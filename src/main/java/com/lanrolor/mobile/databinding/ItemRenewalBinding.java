/*
 * Binds the item_renewal layout, whose root is a LinearLayout, to eight child views: TextViews,
 * nested layouts, a plain View and a SwitchButton. inflate produces the root and delegates to
 * bind. bind looks up each child by ID in a fixed order and builds the binding only when all eight
 * are present. Otherwise it throws a NullPointerException naming the missing ID. Fields are final
 * and set once, so a binding reflects the views present at bind time.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.suke.widget.SwitchButton;

public final class ItemRenewalBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so callers must cast to reach any subclass methods.
     */
    public final View btnTempSw;

    public final LinearLayout linearLayout3;

    /**
     * Looked up by R.id.sw_button; distinct from swichBtn, which is the RelativeLayout found by
     * R.id.swichBtn.
     */
    public final SwitchButton swButton;

    public final RelativeLayout swichBtn;

    public final TextView tvDetail;

    public final TextView tvPrice;

    public final TextView tvValidFrom;

    public final TextView tvValidUntil;

    private ItemRenewalBinding(final LinearLayout rootView, final View btnTempSw,
            final LinearLayout linearLayout3, final SwitchButton swButton,
            final RelativeLayout swichBtn, final TextView tvDetail, final TextView tvPrice,
            final TextView tvValidFrom, final TextView tvValidUntil) {
        this.rootView = rootView;
        this.btnTempSw = btnTempSw;
        this.linearLayout3 = linearLayout3;
        this.swButton = swButton;
        this.swichBtn = swichBtn;
        this.tvDetail = tvDetail;
        this.tvPrice = tvPrice;
        this.tvValidFrom = tvValidFrom;
        this.tvValidUntil = tvValidUntil;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenewalBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenewalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params. If attachToParent is
        // true, parent must be non-null for the addView below.
        final View root = inflater.inflate(R.layout.item_renewal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenewalBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup stores its ID in id before checking, so a break leaves id pointing at the
        // failing view. With all eight present, control reaches the return and never the throw.
        missingId: {
            id = R.id.btn_temp_sw;
            final View btnTempSw = ViewBindings.findChildViewById(rootView, id);
            if (btnTempSw == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            final LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.sw_button;
            final SwitchButton swButton = ViewBindings.findChildViewById(rootView, id);
            if (swButton == null) {
                break missingId;
            }

            id = R.id.swichBtn;
            final RelativeLayout swichBtn = ViewBindings.findChildViewById(rootView, id);
            if (swichBtn == null) {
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

            id = R.id.tv_valid_from;
            final TextView tvValidFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvValidFrom == null) {
                break missingId;
            }

            id = R.id.tv_valid_until;
            final TextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
            if (tvValidUntil == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new ItemRenewalBinding((LinearLayout) rootView, btnTempSw, linearLayout3, swButton, swichBtn,
                    tvDetail, tvPrice, tvValidFrom, tvValidUntil);
        }
        // getResourceName yields a package:type/entry string, so a missing tv_valid_until gives a
        // message ending in id/tv_valid_until.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
