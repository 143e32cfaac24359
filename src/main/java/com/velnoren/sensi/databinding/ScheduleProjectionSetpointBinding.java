/*
 * Binds the two views of the schedule_projection_setpoint layout, a setpoint text and a time
 * label, after inflating the layout directly into a required parent. inflate attaches the views
 * and then binds against the parent, so the parent is the root. bind succeeds only when both
 * children are found.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.dashboard.TextViewNoPadding;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ScheduleProjectionSetpointBinding implements ViewBinding {

    @NonNull
    public final MaterialTextView setpoint;
    @NonNull
    public final TextViewNoPadding time;
    /**
     * The view given to bind, which after inflate is the parent.
     */
    public final View root;

    public ScheduleProjectionSetpointBinding(View root, MaterialTextView setpoint,
            TextViewNoPadding time) {
        this.root = root;
        this.setpoint = setpoint;
        this.time = time;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleProjectionSetpointBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            ThrowHelper.throwNullPointer("parent");
            return null;
        }
        // With a non-null root, this inflate overload attaches the views to parent, which is why
        // bind is then called on parent.
        inflater.inflate(R.layout.schedule_projection_setpoint, parent);
        return bind(parent);
    }

    @NonNull
    public static ScheduleProjectionSetpointBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.setpoint;
            MaterialTextView setpoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (setpoint == null) {
                break missingId;
            }

            id = R.id.time;
            TextViewNoPadding time = (TextViewNoPadding) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ScheduleProjectionSetpointBinding(rootView, setpoint, time);
        }
        // If setpoint is absent, the lookup for time is never made and the message names setpoint.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
