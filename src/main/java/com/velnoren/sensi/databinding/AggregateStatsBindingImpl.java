/*
 * Concrete binding for aggregate_stats. The constructor gathers the layout's views into a
 * seven-slot array, hands them to the parent's fields, clears their binding tags and schedules a
 * first bind. The class has no variables or observed fields, and its only input is one dirty bit.
 * executeBindings reads and clears that bit under the object lock, then writes localized
 * temperature, humidity and pending strings from LocaleDefinitions into the two labels and both
 * pending views.
 */
package com.velnoren.sensi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnoren.sensi.R;
import com.velnoren.shared.LocaleDefinitions;

public class AggregateStatsBindingImpl extends AggregateStatsBinding {

    /**
     * Views that are found by resource id rather than by binding tag, mapped to their slot in the
     * bindings array: temperature_stat to 5 and humidity_stat to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.temperature_stat, 5);
        sViewsWithIds.put(R.id.humidity_stat, 6);
    }

    public AggregateStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 through 6 from tags and from sViewsWithIds, and slot 0 holds
        // the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AggregateStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, humidityLabel comes from slot 4
        // and temperatureStatPending from slot 1. These indices must therefore match the layout's
        // tags.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags are cleared only on views located by tag, so temperatureStat and humidityStat,
        // which are found by id, keep theirs.
        this.humidityLabel.setTag(null);
        this.humidityStatPending.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.temperatureLabel.setTag(null);
        this.temperatureStatPending.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1, and this call replaces it with
        // 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any other bits, which does not matter
                // because only bit 0 is ever read.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and variable are ignored, and true is reported for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind, which matches
        // the zero local fields passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means an invalidateAll that arrives during
            // binding sets the bit again, so its rebind is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String temperatureText = null;
        java.lang.String humidityText = null;
        java.lang.String statPendingText = null;

        // If bit 0 is clear, the strings stay null and nothing is written, so a rebind with no
        // pending change leaves the views as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            temperatureText = LocaleDefinitions.TEMPERATURE.getLocalizedValue();
            humidityText = LocaleDefinitions.HUMIDITY.getLocalizedValue();
            statPendingText = LocaleDefinitions.STAT_PENDING.getLocalizedValue();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityLabel, humidityText);
            // The humidity and temperature placeholders share the same pending text, and the two
            // stat value views are never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityStatPending, statPendingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureLabel, temperatureText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureStatPending, statPendingText);
        }
    }

    // Bit 0 is set while the localized labels still need to be bound.
    public long mDirtyFlags = -1L;
}
