/*
 * Gives typed access to the title and summary text views of the energy program preferences layout,
 * whose root is a LinearLayout. The inflate overloads create the view and hand it to bind. bind
 * looks up both children by ID and builds the instance. It can also be called directly on a view
 * inflated elsewhere.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class EnergyProgramPreferencesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView energyProgramPreferenceSummary;

    @NonNull
    public final TextView energyProgramPreferenceTitle;

    public EnergyProgramPreferencesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView energyProgramPreferenceSummary,
            @NonNull TextView energyProgramPreferenceTitle) {
        this.rootView = rootView;
        this.energyProgramPreferenceSummary = energyProgramPreferenceSummary;
        this.energyProgramPreferenceTitle = energyProgramPreferenceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyProgramPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnergyProgramPreferencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent shape the layout parameters without attaching the view.
        // The root is added manually only when attachToParent is true.
        View root = inflater.inflate(R.layout.energy_program_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyProgramPreferencesBinding bind(@NonNull View rootView) {
        int id;
        // The summary is checked before the title, so when both are missing the reported ID is the
        // summary's.
        missingId: {
            id = R.id.energy_program_preference_summary;
            TextView energyProgramPreferenceSummary = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramPreferenceSummary == null) {
                break missingId;
            }

            id = R.id.energy_program_preference_title;
            TextView energyProgramPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (energyProgramPreferenceTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new EnergyProgramPreferencesBinding((LinearLayout) rootView,
                    energyProgramPreferenceSummary, energyProgramPreferenceTitle);
        }
        // Converts the ID left in id by the failed lookup into its resource name for the message
        // handed to ThrowHelper.fail.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
