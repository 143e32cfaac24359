/*
 * Exposes the try-again button of the error layout as a typed field on a binding whose root is a
 * ConstraintLayout. Inflation goes through the inflate overloads into bind. bind finds the button
 * by ID and either builds the binding or reports the ID it could not find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ThrowHelper;

public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton tryAgainButton;

    public ErrorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other inflate paths, the parent supplies only layout parameters. The root is
        // attached separately when attachToParent is true.
        View root = inflater.inflate(R.layout.error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.try_again_button;
            // A null result takes the break to the failure path with id still holding the button's
            // ID.
            MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of the layout; otherwise
            // ClassCastException is thrown.
            return new ErrorLayoutBinding((ConstraintLayout) rootView, tryAgainButton);
        }
        // Resolves the missing ID to its resource name so the message passed to ThrowHelper.fail
        // identifies the try-again button.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
