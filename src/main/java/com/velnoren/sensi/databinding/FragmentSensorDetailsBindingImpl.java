/*
 * Fills the sensor-details holder from an already inflated view tree and tracks rebinding with one
 * dirty bit. The public constructor has mapBindings walk root into a 28-slot array indexed as in
 * sViewsWithIds. The private constructor then casts each slot into the matching superclass field.
 * No variables or expressions are bound, so executeBindings only clears the flag, and setVariable
 * and onFieldChange store nothing. The dirty word exists so that invalidateAll, hasPendingBindings
 * and the rebind scheduling inherited from ViewDataBinding work as usual.
 */
package com.velnoren.sensi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.velnoren.sensi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public class FragmentSensorDetailsBindingImpl extends FragmentSensorDetailsBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root
     * ConstraintLayout. Example: R.id.sensor_name maps to slot 4, which the private constructor
     * casts to TextInputEditText and stores as sensorName.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blocking_progress, 1);
        sViewsWithIds.put(R.id.sensor_details, 2);
        sViewsWithIds.put(R.id.sensor_name_layout, 3);
        sViewsWithIds.put(R.id.sensor_name, 4);
        sViewsWithIds.put(R.id.sensor_name_divider, 5);
        sViewsWithIds.put(R.id.sensor_error_header, 6);
        sViewsWithIds.put(R.id.sensor_error, 7);
        sViewsWithIds.put(R.id.sensor_error_icon, 8);
        sViewsWithIds.put(R.id.sensor_error_arrow, 9);
        sViewsWithIds.put(R.id.sensor_error_divider, 10);
        sViewsWithIds.put(R.id.sensor_info_header, 11);
        sViewsWithIds.put(R.id.temperature_label, 12);
        sViewsWithIds.put(R.id.temperature_value, 13);
        sViewsWithIds.put(R.id.humidity_label, 14);
        sViewsWithIds.put(R.id.humidity_value, 15);
        sViewsWithIds.put(R.id.humidity_divider, 16);
        sViewsWithIds.put(R.id.signal_label, 17);
        sViewsWithIds.put(R.id.signal_value, 18);
        sViewsWithIds.put(R.id.battery_label, 19);
        sViewsWithIds.put(R.id.battery_value, 20);
        sViewsWithIds.put(R.id.sensor_id_label, 21);
        sViewsWithIds.put(R.id.sensor_id_value, 22);
        sViewsWithIds.put(R.id.firmware_label, 23);
        sViewsWithIds.put(R.id.firmware_value, 24);
        sViewsWithIds.put(R.id.sensor_error_click_area, 25);
        sViewsWithIds.put(R.id.humidity_group, 26);
        sViewsWithIds.put(R.id.sensor_error_group, 27);
    }

    public FragmentSensorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slots 0 to 27. There is no include table, so blocking_progress is found by its
        // id in slot 1 and wrapped separately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentSensorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Arguments follow the superclass
        // parameter order, not slot order: the first is bindings[19] as batteryLabel. Slot 1 is
        // wrapped by BlockingProgressIndicatorDarkBinding.bind, or left null if that slot was not
        // filled.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[20]
            , bindings[1] != null ? BlockingProgressIndicatorDarkBinding.bind((View) bindings[1]) : null
            , (MaterialTextView) bindings[23]
            , (MaterialTextView) bindings[24]
            , (View) bindings[16]
            , (Group) bindings[26]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[15]
            , (ScrollView) bindings[2]
            , (MaterialTextView) bindings[7]
            , (ImageView) bindings[9]
            , (View) bindings[25]
            , (View) bindings[10]
            , (Group) bindings[27]
            , (MaterialTextView) bindings[6]
            , (ImageView) bindings[8]
            , (MaterialTextView) bindings[21]
            , (MaterialTextView) bindings[22]
            , (MaterialTextView) bindings[11]
            , (TextInputEditText) bindings[4]
            , (View) bindings[5]
            , (TextInputLayout) bindings[3]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[18]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[13]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones starting value with
        // 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass: there is nothing to apply, and afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // Bit 0 (0x1L): full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
