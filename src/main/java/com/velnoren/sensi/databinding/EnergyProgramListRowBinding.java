/*
 * Wraps the energy program list row layout so its divider, name, arrow, status and row container
 * can be used as typed fields instead of repeated ID lookups. Both inflate overloads end in bind.
 * A view inflated elsewhere can also be passed straight to bind. bind resolves every child once
 * and keeps them in final fields.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class EnergyProgramListRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View energyProgramDivider;

    @NonNull
    public final TextView energyProgramName;

    @NonNull
    public final ImageView energyProgramRightArrow;

    @NonNull
    public final ConstraintLayout energyProgramRow;

    @NonNull
    public final TextView energyProgramStatus;

    public EnergyProgramListRowBinding(@NonNull ConstraintLayout rootView, @NonNull View energyProgramDivider, @NonNull TextView energyProgramName, @NonNull ImageView energyProgramRightArrow, @NonNull ConstraintLayout energyProgramRow, @NonNull TextView energyProgramStatus) {
        this.rootView = rootView;
        this.energyProgramDivider = energyProgramDivider;
        this.energyProgramName = energyProgramName;
        this.energyProgramRightArrow = energyProgramRightArrow;
        this.energyProgramRow = energyProgramRow;
        this.energyProgramStatus = energyProgramStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyProgramListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent fixed at false, so the parent only supplies layout parameters.
     * The root is then added by hand when requested, which means bind runs on a view that is
     * already attached.
     */
    @NonNull
    public static EnergyProgramListRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_program_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyProgramListRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the ID that was not
        // found. For example, if the divider is present but the name view is absent, id is
        // R.id.energy_program_name when the block is left.
        missingId: {
            id = R.id.energy_program_divider;
            View energyProgramDivider = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramDivider == null) {
                break missingId;
            }

            id = R.id.energy_program_name;
            TextView energyProgramName = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramName == null) {
                break missingId;
            }

            id = R.id.energy_program_right_arrow;
            ImageView energyProgramRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramRightArrow == null) {
                break missingId;
            }

            // The row container is the root view itself rather than a child, so no lookup is
            // needed. The cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout energyProgramRow = (ConstraintLayout) rootView;

            id = R.id.energy_program_status;
            TextView energyProgramStatus = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramStatus == null) {
                break missingId;
            }

            return new EnergyProgramListRowBinding((ConstraintLayout) rootView, energyProgramDivider,
                    energyProgramName, energyProgramRightArrow, energyProgramRow,
                    energyProgramStatus);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message passed to ThrowHelper.fail names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
