/*
 * Binds the new-schedule layout to an object exposing its ConstraintLayout root and one
 * RecyclerView. inflate builds R.layout.fragment_new_schedule and passes it to bind, which looks
 * up recycler_view under the root and constructs the binding only if it is found; otherwise the
 * missing id's resource name is thrown in a NullPointerException. attachToParent true requires a
 * non-null parent, since addView is called on it.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class FragmentNewScheduleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater
                                                             inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_new_schedule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public FragmentNewScheduleBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentNewScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single required view, id can only hold recycler_view when the break is taken.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top view is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentNewScheduleBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
