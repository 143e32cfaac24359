/*
 * Wraps the view tree of the setpoint-event editing layout in an object whose final fields each
 * hold one view, found once by resource id. Callers either give inflate a LayoutInflater, which
 * builds R.layout.fragment_edit_setpoint_event and passes the result to bind, or call bind
 * directly on a tree they already have. bind resolves thirty views in a fixed order and builds the
 * binding only when every one is found. The first absent id stops the search and is reported by
 * name in a NullPointerException. After construction the fields never change, and getRoot hands
 * back the top view.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class FragmentEditSetpointEventBinding implements ViewBinding {
    /**
     * The top of the bound tree, the same object bind received as rootView, cast to
     * ConstraintLayout; getRoot returns this field.
     */
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton coolDecrement;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to whichever
     * views the layout lists as its members, so those views are shown or hidden together through
     * this one field.
     */
    @NonNull
    public final Group coolGroup;
    @NonNull
    public final AppCompatButton coolIncrement;
    @NonNull
    public final AppCompatTextView coolSetpoint;
    @NonNull
    public final View coolSetpointDivider;
    @NonNull
    public final AppCompatTextView coolSetpointLimit;
    @NonNull
    public final AppCompatTextView coolSetpointTitle;
    @NonNull
    public final AppCompatButton deleteEvent;
    @NonNull
    public final AppCompatButton heatDecrement;
    /**
     * A Group like coolGroup, acting on the members the layout lists under this id.
     */
    @NonNull
    public final Group heatGroup;
    @NonNull
    public final AppCompatButton heatIncrement;
    @NonNull
    public final AppCompatTextView heatSetpoint;
    @NonNull
    public final View heatSetpointDivider;
    @NonNull
    public final AppCompatTextView heatSetpointLimit;
    @NonNull
    public final AppCompatTextView heatSetpointTitle;
    /**
     * Guidelines are invisible positioning anchors inside ConstraintLayout, yet bind still
     * requires both to exist, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline leftGuide;
    @NonNull
    public final Guideline rightGuide;
    @NonNull
    public final ImageView sensorGroupArrow;
    @NonNull
    public final View sensorGroupBottomDivider;
    @NonNull
    public final LinearLayoutCompat sensorGroupClickArea;
    @NonNull
    public final AppCompatTextView sensorGroupLabel;
    @NonNull
    public final AppCompatTextView sensorGroupName;
    @NonNull
    public final View sensorGroupTopDivider;
    @NonNull
    public final AppCompatTextView sensorSettingsBody;
    @NonNull
    public final AppCompatTextView sensorSettingsHeader;
    /**
     * A third Group; its visibility governs the members listed for it in the layout.
     */
    @NonNull
    public final Group sensorSettingsSection;
    @NonNull
    public final AppCompatTextView startTime;
    /**
     * Declared as a plain View, so the layout may use any view class for this id without breaking
     * the lookup in bind.
     */
    @NonNull
    public final View startTimeClickArea;
    @NonNull
    public final View startTimeDivider;
    @NonNull
    public final AppCompatTextView startTimeTitle;

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentEditSetpointEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static FragmentEditSetpointEventBinding inflate(@NonNull LayoutInflater
                                                                   inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout's own root
        // rather than parent; parent is still passed so the root's layout params are generated for
        // that parent's type.
        View view = inflater.inflate(R.layout.fragment_edit_setpoint_event, parent, false);
        // Attaching afterwards with addView keeps view pointing at the inflated layout root, which
        // is the view bind must receive.
        if (attachToParent) {
            parent.addView(view);
        }
        // Can still throw if the inflated layout lacks any of the thirty required ids.
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Copies each argument into the matching field with no checks; only bind guarantees the views
     * are non-null, so a direct caller must supply valid views itself.
     */
    public FragmentEditSetpointEventBinding(ConstraintLayout rootLayout, AppCompatButton
            coolDecrement, Group coolGroup, AppCompatButton coolIncrement, AppCompatTextView coolSetpoint,
                                            View coolSetpointDivider, AppCompatTextView coolSetpointLimit, AppCompatTextView
                                                    coolSetpointTitle, AppCompatButton deleteEvent, AppCompatButton heatDecrement,
                                            Group heatGroup, AppCompatButton heatIncrement, AppCompatTextView heatSetpoint,
                                            View heatSetpointDivider, AppCompatTextView heatSetpointLimit, AppCompatTextView
                                                    heatSetpointTitle, Guideline leftGuide, Guideline rightGuide, ImageView sensorGroupArrow,
                                            View sensorGroupBottomDivider, LinearLayoutCompat sensorGroupClickArea,
                                            AppCompatTextView sensorGroupLabel, AppCompatTextView sensorGroupName, View
                                                    sensorGroupTopDivider, AppCompatTextView sensorSettingsBody, AppCompatTextView
                                                    sensorSettingsHeader, Group sensorSettingsSection, AppCompatTextView startTime,
                                            View startTimeClickArea, View startTimeDivider, AppCompatTextView startTimeTitle) {
        this.rootLayout = rootLayout;
        this.coolDecrement = coolDecrement;
        this.coolGroup = coolGroup;
        this.coolIncrement = coolIncrement;
        this.coolSetpoint = coolSetpoint;
        this.coolSetpointDivider = coolSetpointDivider;
        this.coolSetpointLimit = coolSetpointLimit;
        this.coolSetpointTitle = coolSetpointTitle;
        this.deleteEvent = deleteEvent;
        this.heatDecrement = heatDecrement;
        this.heatGroup = heatGroup;
        this.heatIncrement = heatIncrement;
        this.heatSetpoint = heatSetpoint;
        this.heatSetpointDivider = heatSetpointDivider;
        this.heatSetpointLimit = heatSetpointLimit;
        this.heatSetpointTitle = heatSetpointTitle;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.sensorGroupArrow = sensorGroupArrow;
        this.sensorGroupBottomDivider = sensorGroupBottomDivider;
        this.sensorGroupClickArea = sensorGroupClickArea;
        this.sensorGroupLabel = sensorGroupLabel;
        this.sensorGroupName = sensorGroupName;
        this.sensorGroupTopDivider = sensorGroupTopDivider;
        this.sensorSettingsBody = sensorSettingsBody;
        this.sensorSettingsHeader = sensorSettingsHeader;
        this.sensorSettingsSection = sensorSettingsSection;
        this.startTime = startTime;
        this.startTimeClickArea = startTimeClickArea;
        this.startTimeDivider = startTimeDivider;
        this.startTimeTitle = startTimeTitle;
    }

    /**
     * Each step writes its id into id before searching, so when a lookup returns null the break
     * leaves id holding exactly the id that failed. Example: if both cool_decrement and heat_group
     * were absent, only cool_decrement is reported, because the first break ends the block before
     * heat_group is tried.
     */
    @NonNull
    public static FragmentEditSetpointEventBinding bind(@NonNull View rootView) {
        int id;
        // Java keeps labels and local variables in separate namespaces, so this label and the
        // String missingId declared after the block do not clash.
        missingId:
        {
            id = R.id.cool_decrement;
            // findChildViewById returns null when no view under rootView has the id; its generic
            // result type is inferred from the assignment, so a view of another class under this
            // id fails with ClassCastException instead of null.
            AppCompatButton coolDecrement = ViewBindings.findChildViewById(rootView, id);
            if (coolDecrement == null) {
                break missingId;
            }

            id = R.id.cool_group;
            Group coolGroup = ViewBindings.findChildViewById(rootView, id);
            if (coolGroup == null) {
                break missingId;
            }

            id = R.id.cool_increment;
            AppCompatButton coolIncrement = ViewBindings.findChildViewById(rootView, id);
            if (coolIncrement == null) {
                break missingId;
            }

            id = R.id.cool_setpoint;
            AppCompatTextView coolSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (coolSetpoint == null) {
                break missingId;
            }

            id = R.id.cool_setpoint_divider;
            View coolSetpointDivider = ViewBindings.findChildViewById(rootView, id);
            if (coolSetpointDivider == null) {
                break missingId;
            }

            id = R.id.cool_setpoint_limit;
            AppCompatTextView coolSetpointLimit = ViewBindings.findChildViewById(rootView, id);
            if (coolSetpointLimit == null) {
                break missingId;
            }

            id = R.id.cool_setpoint_title;
            AppCompatTextView coolSetpointTitle = ViewBindings.findChildViewById(rootView, id);
            if (coolSetpointTitle == null) {
                break missingId;
            }

            id = R.id.delete_event;
            // The lookup order follows the field order, which decides which id is named when
            // several are missing.
            AppCompatButton deleteEvent = ViewBindings.findChildViewById(rootView, id);
            if (deleteEvent == null) {
                break missingId;
            }

            id = R.id.heat_decrement;
            AppCompatButton heatDecrement = ViewBindings.findChildViewById(rootView, id);
            if (heatDecrement == null) {
                break missingId;
            }

            id = R.id.heat_group;
            Group heatGroup = ViewBindings.findChildViewById(rootView, id);
            if (heatGroup == null) {
                break missingId;
            }

            id = R.id.heat_increment;
            AppCompatButton heatIncrement = ViewBindings.findChildViewById(rootView, id);
            if (heatIncrement == null) {
                break missingId;
            }

            id = R.id.heat_setpoint;
            AppCompatTextView heatSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (heatSetpoint == null) {
                break missingId;
            }

            id = R.id.heat_setpoint_divider;
            View heatSetpointDivider = ViewBindings.findChildViewById(rootView, id);
            if (heatSetpointDivider == null) {
                break missingId;
            }

            id = R.id.heat_setpoint_limit;
            AppCompatTextView heatSetpointLimit = ViewBindings.findChildViewById(rootView, id);
            if (heatSetpointLimit == null) {
                break missingId;
            }

            id = R.id.heat_setpoint_title;
            AppCompatTextView heatSetpointTitle = ViewBindings.findChildViewById(rootView, id);
            if (heatSetpointTitle == null) {
                break missingId;
            }

            // Found like every other child even though it is never drawn; a null here breaks out
            // just as for a visible view.
            id = R.id.left_guide;
            Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
            if (leftGuide == null) {
                break missingId;
            }

            id = R.id.right_guide;
            Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
            if (rightGuide == null) {
                break missingId;
            }

            id = R.id.sensor_group_arrow;
            ImageView sensorGroupArrow = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupArrow == null) {
                break missingId;
            }

            id = R.id.sensor_group_bottom_divider;
            View sensorGroupBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupBottomDivider == null) {
                break missingId;
            }

            id = R.id.sensor_group_click_area;
            LinearLayoutCompat sensorGroupClickArea = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupClickArea == null) {
                break missingId;
            }

            id = R.id.sensor_group_label;
            AppCompatTextView sensorGroupLabel = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupLabel == null) {
                break missingId;
            }

            id = R.id.sensor_group_name;
            AppCompatTextView sensorGroupName = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupName == null) {
                break missingId;
            }

            id = R.id.sensor_group_top_divider;
            View sensorGroupTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (sensorGroupTopDivider == null) {
                break missingId;
            }

            id = R.id.sensor_settings_body;
            AppCompatTextView sensorSettingsBody = ViewBindings.findChildViewById(rootView, id);
            if (sensorSettingsBody == null) {
                break missingId;
            }

            id = R.id.sensor_settings_header;
            AppCompatTextView sensorSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (sensorSettingsHeader == null) {
                break missingId;
            }

            // A Group is itself a child view of the ConstraintLayout, which is why it can be found
            // by id like the widgets it controls.
            id = R.id.sensor_settings_section;
            Group sensorSettingsSection = ViewBindings.findChildViewById(rootView, id);
            if (sensorSettingsSection == null) {
                break missingId;
            }

            id = R.id.start_time;
            AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            // Typed as View, so any view class under this id satisfies the check; only absence
            // makes it fail.
            id = R.id.start_time_click_area;
            View startTimeClickArea = ViewBindings.findChildViewById(rootView, id);
            if (startTimeClickArea == null) {
                break missingId;
            }

            id = R.id.start_time_divider;
            View startTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (startTimeDivider == null) {
                break missingId;
            }

            id = R.id.start_time_title;
            AppCompatTextView startTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTitle == null) {
                break missingId;
            }

            // Reached only after all thirty lookups succeed; the cast throws ClassCastException
            // before any field is set if the layout's top view is not a ConstraintLayout.
            return new FragmentEditSetpointEventBinding((ConstraintLayout) rootView,
                    coolDecrement, coolGroup, coolIncrement, coolSetpoint,
                    coolSetpointDivider, coolSetpointLimit, coolSetpointTitle,
                    deleteEvent, heatDecrement, heatGroup, heatIncrement,
                    heatSetpoint, heatSetpointDivider, heatSetpointLimit,
                    heatSetpointTitle, leftGuide, rightGuide, sensorGroupArrow,
                    sensorGroupBottomDivider, sensorGroupClickArea, sensorGroupLabel,
                    sensorGroupName, sensorGroupTopDivider, sensorSettingsBody,
                    sensorSettingsHeader, sensorSettingsSection, startTime,
                    startTimeClickArea, startTimeDivider, startTimeTitle);
        }
        // Reached only through a break, so id is always assigned here; getResourceName converts it
        // to the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view thus fails at bind time, naming the id, rather than later as a null field
        // during use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
