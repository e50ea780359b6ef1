/*
 * Gives typed access to the views of the activity_payment_method layout: a LinearLayout root and
 * eight child views, namely four whose names start with btn, a LinearLayout, a RecyclerView and a
 * toolbar pair. inflate produces the root and hands it to bind; bind resolves each id and builds
 * the instance only when none is missing, so no field of an instance is ever null. Nothing beyond
 * these references is stored.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, as are btnDefaultPayment and btnRegisterNets; of the four btn fields only
     * btnSave is a Button.
     */
    @NonNull
    public final TextView btnAddNewCard;

    @NonNull
    public final TextView btnDefaultPayment;

    @NonNull
    public final TextView btnRegisterNets;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout linPaymentDefault;

    @NonNull
    public final RecyclerView rvPaymentMethod;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarArea;

    /**
     * Private; reached only from bind after all eight lookups succeed.
     */
    private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddNewCard,
            @NonNull TextView btnDefaultPayment, @NonNull TextView btnRegisterNets, @NonNull Button btnSave,
            @NonNull LinearLayout linPaymentDefault, @NonNull RecyclerView rvPaymentMethod, @NonNull Toolbar toolbar,
            @NonNull AppBarLayout toolbarArea) {
        this.rootView = rootView;
        this.btnAddNewCard = btnAddNewCard;
        this.btnDefaultPayment = btnDefaultPayment;
        this.btnRegisterNets = btnRegisterNets;
        this.btnSave = btnSave;
        this.linPaymentDefault = linPaymentDefault;
        this.rvPaymentMethod = rvPaymentMethod;
        this.toolbar = toolbar;
        this.toolbarArea = toolbarArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root itself, which bind needs; true would return
        // the parent instead.
        View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast at the end of the block requires rootView to be a LinearLayout; another root type
     * throws ClassCastException even when every view is present.
     */
    @NonNull
    public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // break jumps past the return to the throw below, with id holding the lookup that failed.
        missingId: {
            id = R.id.btn_add_new_card;
            TextView btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNewCard == null) {
                break missingId;
            }

            id = R.id.btn_default_payment;
            TextView btnDefaultPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnDefaultPayment == null) {
                break missingId;
            }

            id = R.id.btn_register_nets;
            TextView btnRegisterNets = ViewBindings.findChildViewById(rootView, id);
            if (btnRegisterNets == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.lin_payment_default;
            LinearLayout linPaymentDefault = ViewBindings.findChildViewById(rootView, id);
            if (linPaymentDefault == null) {
                break missingId;
            }

            // rv_payment_method and toolbar are also looked up by ActivityPaymentBinding; each
            // binding searches only under its own root, so the shared ids do not collide.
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

            return new ActivityPaymentMethodBinding((LinearLayout) rootView, btnAddNewCard, btnDefaultPayment,
                    btnRegisterNets, btnSave, linPaymentDefault, rvPaymentMethod, toolbar, toolbarArea);
        }
        // Example: if btn_save is missing, the three lookups before it succeed, id is left at the
        // btn_save id, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
