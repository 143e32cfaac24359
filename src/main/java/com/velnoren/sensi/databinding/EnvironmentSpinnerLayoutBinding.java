/*
 * Wraps the environment spinner layout, a FrameLayout whose children the binding does not
 * reference. bind only checks the root and casts it.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class EnvironmentSpinnerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public EnvironmentSpinnerLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnvironmentSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnvironmentSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.environment_spinner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnvironmentSpinnerLayoutBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime, so a null root still reaches this
        // check. It goes to ThrowHelper.fail with the parameter name instead of being cast.
        if (rootView == null) {
            ThrowHelper.fail("rootView");
            return null;
        }

        // No child lookups happen here, so any FrameLayout root yields a binding. A root of
        // another type throws ClassCastException.
        return new EnvironmentSpinnerLayoutBinding((FrameLayout) rootView);
    }
}
