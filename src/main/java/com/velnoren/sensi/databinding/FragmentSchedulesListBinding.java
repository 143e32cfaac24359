/*
 * Binds the schedules-list layout, which holds a nested progress-indicator layout, an error text
 * view and a RecyclerView under a ConstraintLayout root. inflate builds
 * R.layout.fragment_schedules_list and hands it to bind. bind finds each child by id in order,
 * wraps the progress view in its own BlockingProgressIndicatorDarkBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class FragmentSchedulesListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BlockingProgressIndicatorDarkBinding blockingProgress;
    @NonNull
    public final AppCompatTextView errorView;
    @NonNull
    public final RecyclerView schedulesList;
    /**
     * Refers to the same object as rootLayout, since bind passes rootView for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout schedulesListRoot;

    @NonNull
    public static FragmentSchedulesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulesListBinding inflate(@NonNull LayoutInflater
                                                               inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_schedules_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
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

    public FragmentSchedulesListBinding(ConstraintLayout rootLayout, BlockingProgressIndicatorDarkBinding blockingProgress, AppCompatTextView errorView, RecyclerView schedulesList, ConstraintLayout schedulesListRoot) {
        this.rootLayout = rootLayout;
        this.blockingProgress = blockingProgress;
        this.errorView = errorView;
        this.schedulesList = schedulesList;
        this.schedulesListRoot = schedulesListRoot;
    }

    @NonNull
    public static FragmentSchedulesListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.blocking_progress;
            View blockingProgress = ViewBindings.findChildViewById(rootView, id);
            if (blockingProgress == null) {
                break missingId;
            }

            // The nested binding is built as soon as its root view is found, before error_view is
            // checked, so anything the nested bind throws surfaces ahead of a missing error_view
            // or schedules_list.
            BlockingProgressIndicatorDarkBinding binding = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

            id = R.id.error_view;
            AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.schedules_list;
            RecyclerView schedulesList = ViewBindings.findChildViewById(rootView, id);
            if (schedulesList == null) {
                break missingId;
            }

            // The root view itself is the schedules list root.
            ConstraintLayout schedulesListRoot = (ConstraintLayout) rootView;

            return new FragmentSchedulesListBinding(schedulesListRoot, binding, errorView,
                    schedulesList, schedulesListRoot);
        }
        // id still holds the last id assigned before the break, for example schedules_list when
        // only the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
