/*
 * Binds the activity_personal_info layout: a LinearLayout root plus twelve views, namely six
 * EditText fields, a save Button, btnShowDatePicker held as a plain View, a RelativeLayout and a
 * TextInputLayout whose names start with tl, and a toolbar pair. Both inflate overloads inflate
 * the layout and call bind, and bind calls the private constructor only when every lookup finds
 * its view. An instance therefore never holds a null field, and it keeps no state beyond these
 * references.
 */
package com.lanrolor.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolor.mobile.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    /**
     * Typed only as View, so callers can set listeners or visibility on it but need a cast for
     * anything more specific.
     */
    @NonNull
    public final View btnShowDatePicker;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etContactNumber;

    @NonNull
    public final EditText etDateBirth;

    @NonNull
    public final EditText etEmailAddress;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final EditText etUsername;

    /**
     * tlBirthDate and tlUsername are found by their own id lookups; bind does not check that they
     * contain etDateBirth or etUsername.
     */
    @NonNull
    public final RelativeLayout tlBirthDate;

    @NonNull
    public final TextInputLayout tlUsername;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarArea;

    /**
     * Private; bind is its only caller and passes only views it has already checked for null.
     */
    private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull View btnShowDatePicker, @NonNull EditText etAddress, @NonNull EditText etContactNumber,
            @NonNull EditText etDateBirth, @NonNull EditText etEmailAddress, @NonNull EditText etFullName,
            @NonNull EditText etUsername, @NonNull RelativeLayout tlBirthDate, @NonNull TextInputLayout tlUsername,
            @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarArea) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShowDatePicker = btnShowDatePicker;
        this.etAddress = etAddress;
        this.etContactNumber = etContactNumber;
        this.etDateBirth = etDateBirth;
        this.etEmailAddress = etEmailAddress;
        this.etFullName = etFullName;
        this.etUsername = etUsername;
        this.tlBirthDate = tlBirthDate;
        this.tlUsername = tlUsername;
        this.toolbar = toolbar;
        this.toolbarArea = toolbarArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is left detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return this layout's root, the view bind expects; true would
        // return the parent.
        View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, as the constructor call casts it; otherwise
     * ClassCastException follows even after all lookups pass.
     */
    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its resource name.
        int id;
        // A null lookup breaks out of this labeled block with id still holding that lookup's id;
        // the block never falls through, it only returns or breaks.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_show_date_picker;
            // findChildViewById is generic, so this View-typed lookup accepts any view with the
            // btn_show_date_picker id, while the typed lookups above and below throw
            // ClassCastException at assignment if the found view has another class.
            View btnShowDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDatePicker == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_contact_number;
            EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumber == null) {
                break missingId;
            }

            id = R.id.et_date_birth;
            EditText etDateBirth = ViewBindings.findChildViewById(rootView, id);
            if (etDateBirth == null) {
                break missingId;
            }

            id = R.id.et_email_address;
            EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (etEmailAddress == null) {
                break missingId;
            }

            id = R.id.et_full_name;
            EditText etFullName = ViewBindings.findChildViewById(rootView, id);
            if (etFullName == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.tl_birth_date;
            RelativeLayout tlBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (tlBirthDate == null) {
                break missingId;
            }

            id = R.id.tl_username;
            TextInputLayout tlUsername = ViewBindings.findChildViewById(rootView, id);
            if (tlUsername == null) {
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

            return new ActivityPersonalInfoBinding((LinearLayout) rootView, btnSave, btnShowDatePicker, etAddress,
                    etContactNumber, etDateBirth, etEmailAddress, etFullName, etUsername, tlBirthDate, tlUsername,
                    toolbar, toolbarArea);
        }
        // Example: with et_email_address missing, the five lookups before it succeed, id is left
        // at its id, and the message ends with its full resource name, one ending in
        // :id/et_email_address.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
