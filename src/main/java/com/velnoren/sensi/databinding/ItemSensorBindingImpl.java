/*
 * Concrete item_sensor holder. The constructor collects the layout's views into a seven-slot array
 * whose indices come from sViewsWithIds, passes slots 1 to 6 to the ItemSensorBinding fields,
 * clears the root's tag and marks itself for binding. The layout has no variables or observed
 * fields, so only the dirty-flag cycle does any work. invalidateAll sets one bit and requests a
 * rebind, hasPendingBindings reports any set bit, and executeBindings clears the flags.
 */
package com.velnoren.sensi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velnoren.sensi.R;

public class ItemSensorBindingImpl extends ItemSensorBinding {

    /**
     * Maps each child view id to its slot in the bindings array, with slot 0 reserved for the
     * root. For example, R.id.battery maps to 4, so bindings[4] becomes the battery argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.battery, 4);
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.select_click_area, 6);
    }

    public ItemSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and schedules the first binding pass for this holder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the all-ones starting value, with the
                // single bit 0x1.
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
        boolean variableSet = true;
            // No variable is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and a change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the same lock that hasPendingBindings reads keeps the two in
        // step. With no expressions to evaluate, this is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
