/*
 * Binds the item_promo layout, whose root is itself an ImageView, so there are no children to look
 * up.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolor.mobile.R;

public final class ItemPromoBinding implements ViewBinding {
    private final ImageView rootView;

    /**
     * The same object as rootView, because bind passes the root for both constructor arguments.
     */
    public final ImageView ivPromo;

    private ItemPromoBinding(final ImageView rootView, final ImageView ivPromo) {
        this.rootView = rootView;
        this.ivPromo = ivPromo;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPromoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPromoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is inflated detached and
        // then added to it by hand.
        final View root = inflater.inflate(R.layout.item_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPromoBinding bind(@NonNull final View rootView) {
        // Without this check a null root would pass both casts and be stored, since casting null
        // does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPromoBinding((ImageView) rootView, (ImageView) rootView);
    }
}
