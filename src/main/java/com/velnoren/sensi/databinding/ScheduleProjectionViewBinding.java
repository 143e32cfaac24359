/*
 * Binds the views of the schedule_projection_view layout: a hold view, a schedule name, a
 * horizontal scroll view and sixteen setpoint views numbered 0 to 15. The layout is inflated
 * directly into a required parent, and bind then searches under that parent, which also becomes
 * the root. bind looks up each required child by id in the text order of the id names. The first
 * child not found ends the search and is reported by its resource name. A binding is built only
 * when all nineteen are present.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionHold;
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionSetpoint;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class which holds a reference to the views defined in the
 * schedule_projection_view.xml layout file.
 */
public final class ScheduleProjectionViewBinding implements ViewBinding {

    /**
     * The view passed to bind; after inflate it is the parent the layout was inflated into, not a
     * new view.
     */
    public final View root;
    @NonNull
    public final ScheduleProjectionHold hold;
    @NonNull
    public final MaterialTextView scheduleName;
    @NonNull
    public final HorizontalScrollView scheduleProjectionList;
    /**
     * The setpoint fields are declared in text order of their names, so setpoint10 to setpoint15
     * sit between setpoint1 and setpoint2. The index in each name, not its position here, tells
     * which view it holds.
     */
    @NonNull
    public final ScheduleProjectionSetpoint setpoint0;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint1;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint10;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint11;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint12;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint13;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint14;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint15;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint2;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint3;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint4;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint5;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint6;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint7;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint8;
    @NonNull
    public final ScheduleProjectionSetpoint setpoint9;

    /**
     * Every setpoint parameter has the same type, so the compiler cannot catch a swapped argument.
     * Callers must follow this exact order: 0, 1, 10 to 15, then 2 to 9.
     */
    public ScheduleProjectionViewBinding(View root, ScheduleProjectionHold hold,
            MaterialTextView scheduleName, HorizontalScrollView scheduleProjectionList,
            ScheduleProjectionSetpoint setpoint0, ScheduleProjectionSetpoint setpoint1,
            ScheduleProjectionSetpoint setpoint10, ScheduleProjectionSetpoint setpoint11,
            ScheduleProjectionSetpoint setpoint12, ScheduleProjectionSetpoint setpoint13,
            ScheduleProjectionSetpoint setpoint14, ScheduleProjectionSetpoint setpoint15,
            ScheduleProjectionSetpoint setpoint2, ScheduleProjectionSetpoint setpoint3,
            ScheduleProjectionSetpoint setpoint4, ScheduleProjectionSetpoint setpoint5,
            ScheduleProjectionSetpoint setpoint6, ScheduleProjectionSetpoint setpoint7,
            ScheduleProjectionSetpoint setpoint8, ScheduleProjectionSetpoint setpoint9) {
        // Each field is assigned from the parameter of the same name; nothing is checked here.
        this.root = root;
        this.hold = hold;
        this.scheduleName = scheduleName;
        this.scheduleProjectionList = scheduleProjectionList;
        this.setpoint0 = setpoint0;
        this.setpoint1 = setpoint1;
        this.setpoint10 = setpoint10;
        this.setpoint11 = setpoint11;
        this.setpoint12 = setpoint12;
        this.setpoint13 = setpoint13;
        this.setpoint14 = setpoint14;
        this.setpoint15 = setpoint15;
        this.setpoint2 = setpoint2;
        this.setpoint3 = setpoint3;
        this.setpoint4 = setpoint4;
        this.setpoint5 = setpoint5;
        this.setpoint6 = setpoint6;
        this.setpoint7 = setpoint7;
        this.setpoint8 = setpoint8;
        this.setpoint9 = setpoint9;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, which after inflate is the parent supplied by the caller.
        return root;
    }

    @NonNull
    public static ScheduleProjectionViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at run time despite the annotation, because the views are attached to this
        // parent and looked up under it.
        if (parent == null) {
            ThrowHelper.throwNullPointer("parent");
            return null;
        }
        // With a non-null root and no attach flag, this inflate call adds the layout's views to
        // parent and returns parent. The result is therefore not needed, and bind is given parent
        // directly.
        inflater.inflate(R.layout.schedule_projection_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ScheduleProjectionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The hold, name and list views are looked up first, so a missing one of these is
            // reported ahead of any missing setpoint.
            id = R.id.hold;
            ScheduleProjectionHold hold = (ScheduleProjectionHold) ViewBindings.findChildViewById(rootView, id);
            if (hold == null) {
                break missingId;
            }

            id = R.id.schedule_name;
            MaterialTextView scheduleName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleName == null) {
                break missingId;
            }

            id = R.id.schedule_projection_list;
            HorizontalScrollView scheduleProjectionList = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scheduleProjectionList == null) {
                break missingId;
            }

            // Setpoints are looked up in the same text order as the fields. If both setpoint_2 and
            // setpoint_12 are absent, the search stops at setpoint_12, which is checked earlier,
            // and only that id is reported.
            id = R.id.setpoint_0;
            ScheduleProjectionSetpoint setpoint0 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint0 == null) {
                break missingId;
            }

            id = R.id.setpoint_1;
            ScheduleProjectionSetpoint setpoint1 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint1 == null) {
                break missingId;
            }

            id = R.id.setpoint_10;
            ScheduleProjectionSetpoint setpoint10 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint10 == null) {
                break missingId;
            }

            id = R.id.setpoint_11;
            ScheduleProjectionSetpoint setpoint11 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint11 == null) {
                break missingId;
            }

            id = R.id.setpoint_12;
            ScheduleProjectionSetpoint setpoint12 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint12 == null) {
                break missingId;
            }

            id = R.id.setpoint_13;
            ScheduleProjectionSetpoint setpoint13 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint13 == null) {
                break missingId;
            }

            id = R.id.setpoint_14;
            ScheduleProjectionSetpoint setpoint14 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint14 == null) {
                break missingId;
            }

            id = R.id.setpoint_15;
            ScheduleProjectionSetpoint setpoint15 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint15 == null) {
                break missingId;
            }

            // The single-digit setpoints 2 to 9 follow from here, once all of 10 to 15 have been
            // found.
            id = R.id.setpoint_2;
            ScheduleProjectionSetpoint setpoint2 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint2 == null) {
                break missingId;
            }

            id = R.id.setpoint_3;
            ScheduleProjectionSetpoint setpoint3 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint3 == null) {
                break missingId;
            }

            id = R.id.setpoint_4;
            ScheduleProjectionSetpoint setpoint4 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint4 == null) {
                break missingId;
            }

            id = R.id.setpoint_5;
            ScheduleProjectionSetpoint setpoint5 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint5 == null) {
                break missingId;
            }

            id = R.id.setpoint_6;
            ScheduleProjectionSetpoint setpoint6 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint6 == null) {
                break missingId;
            }

            id = R.id.setpoint_7;
            ScheduleProjectionSetpoint setpoint7 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint7 == null) {
                break missingId;
            }

            id = R.id.setpoint_8;
            ScheduleProjectionSetpoint setpoint8 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint8 == null) {
                break missingId;
            }

            id = R.id.setpoint_9;
            ScheduleProjectionSetpoint setpoint9 = (ScheduleProjectionSetpoint) ViewBindings.findChildViewById(rootView, id);
            if (setpoint9 == null) {
                break missingId;
            }

            // All nineteen views were found, so none of these arguments is null. The order repeats
            // the constructor's, with setpoint10 to setpoint15 before setpoint2.
            return new ScheduleProjectionViewBinding(rootView, hold, scheduleName,
                    scheduleProjectionList, setpoint0, setpoint1, setpoint10, setpoint11, setpoint12,
                    setpoint13, setpoint14, setpoint15, setpoint2, setpoint3, setpoint4, setpoint5,
                    setpoint6, setpoint7, setpoint8, setpoint9);
        }
        // id was last set by the failing lookup, so getResourceName yields that view's full
        // resource name for the message. This line is not reached once the return above runs.
        String missingId = rootView.getResources().getResourceName(id);
        // ThrowHelper.throwNullPointer receives the fixed prefix followed by that name. The null
        // return below is reached only if that call returns normally.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
