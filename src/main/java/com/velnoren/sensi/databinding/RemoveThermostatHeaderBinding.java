/*
 * Wraps the views of the remove_thermostat_header layout so callers reach its dismiss button and
 * text view as typed fields. Either inflate overload creates the layout and passes it to bind.
 * bind casts the root to a RelativeLayout, finds each required child by id in a fixed order, and
 * builds the binding only when every child is present. The first missing child stops the search
 * and is reported by its resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class which holds a reference to the views defined in the
 * remove_thermostat_header.xml layout file.
 */
public final class RemoveThermostatHeaderBinding implements ViewBinding {

    /**
     * Same object as floatingHeader, because bind passes the layout root for both.
     */
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout floatingHeader;
    @NonNull
    public final MaterialButton headerDismissButton;
    @NonNull
    public final MaterialTextView headerTextView;

    public RemoveThermostatHeaderBinding(RelativeLayout root, RelativeLayout floatingHeader, MaterialButton headerDismissButton, MaterialTextView headerTextView) {
        this.root = root;
        this.floatingHeader = floatingHeader;
        this.headerDismissButton = headerDismissButton;
        this.headerTextView = headerTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RemoveThermostatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveThermostatHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view. The addView below does the adding, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.remove_thermostat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveThermostatHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the floating header, so it needs no lookup. A root that is not a
            // RelativeLayout fails this cast.
            RelativeLayout floatingHeader = (RelativeLayout) rootView;

            id = R.id.header_dismiss_button;
            MaterialButton headerDismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (headerDismissButton == null) {
                break missingId;
            }

            id = R.id.header_text_view;
            MaterialTextView headerTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            return new RemoveThermostatHeaderBinding(floatingHeader, floatingHeader, headerDismissButton, headerTextView);
        }
        // id still holds the last id tried. If the button is found but the text view is not, the
        // message names header_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
