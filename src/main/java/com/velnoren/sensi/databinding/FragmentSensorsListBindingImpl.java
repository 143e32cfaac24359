/*
 * Fills the sensors list holder from its inflated tree, binds the nested aggregate_stats layout,
 * and sets the three header texts. Slots are mapped through both an include table and an id table.
 * The included binding is observed as local field 0, so its whole-object changes reach
 * onFieldChange and set bit 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to aggregateStats, so parent and child refresh together.
 * Header strings are read and written only when bit 1 is set, and only invalidateAll sets that
 * bit.
 */
package com.velnoren.sensi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.sensi.R;
import com.velnoren.shared.LocaleDefinitions;
import com.google.android.material.textview.MaterialTextView;

public class FragmentSensorsListBindingImpl extends FragmentSensorsListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots. The view in slot 1 contains the include tagged aggregate_stats, and its
        // binding, built from R.layout.aggregate_stats, goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"aggregate_stats"},
            new int[] {6},
            new int[] {R.layout.aggregate_stats});
        // Slots 2 to 4, the header texts, are not listed here; like slots 0 and 1, their tags are
        // cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blocking_progress, 5);
        sViewsWithIds.put(R.id.sensors_main_layout, 7);
        sViewsWithIds.put(R.id.sensor_error_list, 8);
        sViewsWithIds.put(R.id.thermostat_adapter, 9);
        sViewsWithIds.put(R.id.sensor_list, 10);
    }

    public FragmentSensorsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSensorsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for aggregateStats. Slot 5 is wrapped by
        // BlockingProgressIndicatorDarkBinding.bind, or left null if it was not filled.
        super(bindingComponent, root, 1
            , (AggregateStatsBinding) bindings[6]
            , bindings[5] != null ? BlockingProgressIndicatorDarkBinding.bind((View) bindings[5]) : null
            , (MaterialTextView) bindings[2]
            , (RecyclerView) bindings[8]
            , (MaterialTextView) bindings[4]
            , (RecyclerView) bindings[10]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[9]
            , (MaterialTextView) bindings[3]
            );
        // Registers the child with this binding, so its pending work is driven from here.
        setContainedBinding(aggregateStats);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Clears the tag mapBindings used to find this view.
        this.sensorErrorHeader.setTag(null);
        this.sensorHeader.setTag(null);
        this.thermostatHeader.setTag(null);
        setRootTag(root);
        // Sets bit 1 over the initial all-ones value, invalidates the child, and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this, a full refresh of the parent would leave the included layout stale.
        aggregateStats.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has work, even when this class's own flags
        // are zero.
        if (aggregateStats.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes with it too.
        aggregateStats.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only local field, matching the count of 1 given in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeAggregateStats((AggregateStatsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAggregateStats(AggregateStatsBinding AggregateStats, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sensorErrorsHeaderLoc = null;
        String sensorHeaderLoc = null;
        String thermostatsHeaderLoc = null;

        // Example: after the constructor the flags are 0x2, so all three strings are fetched and
        // set. After only a child change they are 0x1, so both blocks are skipped and only the
        // child runs.
        if ((dirtyFlags & 0x2L) != 0) {

                sensorErrorsHeaderLoc = LocaleDefinitions.NEEDS_ATTENTION.getLocalizedValue();
                sensorHeaderLoc = LocaleDefinitions.INDOOR_SENSORS.getLocalizedValue();
                thermostatsHeaderLoc = LocaleDefinitions.THERMOSTAT.getLocalizedValue();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.sensorErrorHeader, sensorErrorsHeaderLoc);
            TextViewBindingAdapter.setText(this.sensorHeader, sensorHeaderLoc);
            TextViewBindingAdapter.setText(this.thermostatHeader, thermostatsHeaderLoc);
        }
        // Runs on every pass whatever the bits are; the child's own dirty state decides what it
        // does.
        executeBindingsOn(aggregateStats);
    }

    // Bit 0 (0x1L): aggregateStats changed; bit 1 (0x2L): full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
