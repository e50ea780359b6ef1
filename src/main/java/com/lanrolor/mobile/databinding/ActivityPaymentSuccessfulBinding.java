/*
 * Binds the activity_payment_successful layout: a LinearLayout root with three children, btnOk,
 * ivImageThankYou and tvMessage. inflate feeds the inflated root to bind, which checks the three
 * ids in that order and either returns a fully populated instance or throws naming the first id it
 * could not find.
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

public final class ActivityPaymentSuccessfulBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView ivImageThankYou;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so every instance comes from bind with all three views present.
     */
    private ActivityPaymentSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
            @NonNull ImageView ivImageThankYou, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivImageThankYou = ivImageThankYou;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning this layout's root rather than the parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.activity_payment_successful, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentSuccessfulBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // If only tv_message is absent, the first two lookups pass, id is left at the tv_message
        // id, and the exception names that resource.
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_image_thank_you;
            ImageView ivImageThankYou = ViewBindings.findChildViewById(rootView, id);
            if (ivImageThankYou == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Casting rootView means a root that is not a LinearLayout fails here with
            // ClassCastException.
            return new ActivityPaymentSuccessfulBinding((LinearLayout) rootView, btnOk, ivImageThankYou, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
