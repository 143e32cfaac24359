/*
 * Handles clicks on RecyclerView rows for three adapters, chosen by kind: picking a thermostat
 * name, picking a smart integration, or toggling a usage report row's display mode. Each instance
 * captures the adapter, the row position and one row-specific object.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.sensi.install.fragments.registration.SelectThermostatNameAdapter;
import com.velnoren.sensi.smartintegrations.SmartIntegrations;
import com.velnoren.sensi.smartintegrations.SmartIntegrationsAdapter;
import com.velnoren.sensi.smartintegrations.SmartIntegrationsViewHolder;
import com.velnoren.sensi.usagereports.RuntimeRowViewModel;
import com.velnoren.sensi.usagereports.UsageReportsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Holds a String name for kind 0, the view holder for kind 1, or the RuntimeRowViewModel for
     * kind 2.
     */
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, int n, Object object, int n2) {
        this.kind = n2;
        this.adapter = adapter;
        this.position = n;
        this.item = object;
    }

    /**
     * Fixes kind at 2, which falls to the default branch. Note that this constructor takes the
     * item before the position.
     */
    public ItemClickListener(UsageReportsAdapter adapter, RuntimeRowViewModel item, int n) {
        this.kind = 2;
        this.adapter = adapter;
        this.item = item;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectThermostatNameAdapter nameAdapter = (SelectThermostatNameAdapter)this.adapter;
                String string2 = (String)this.item;
                int n = this.position;
                // With three visible names, positions 0 to 2 select a name and position 3 runs the
                // custom-name listener. Both listeners are optional and are skipped when null.
                int n2 = nameAdapter.visibleNames.size();
                // The row after the listed names stands for a custom name.
                if (n == n2) {
                    Function0 customNameSelectedListener = nameAdapter.customNameSelectedListener;
                    if (customNameSelectedListener != null) {
                        customNameSelectedListener.invoke();
                    }
                    return;
                }
                nameAdapter.selectedName = string2;
                // The whole list is rebound, so both the previous and the new selection redraw.
                nameAdapter.notifyDataSetChanged();
                Function1 nameSelectedListener = nameAdapter.nameSelectedListener;
                if (nameSelectedListener != null) {
                    nameSelectedListener.invoke(string2);
                }
                return;
            }
            case 1: {
                SmartIntegrationsAdapter smartIntegrationsAdapter = (SmartIntegrationsAdapter)this.adapter;
                SmartIntegrationsViewHolder smartIntegrationsViewHolder = (SmartIntegrationsViewHolder)this.item;
                // position indexes smartIntegrations, so it must lie within that list. The logo
                // URL comes from the clicked row's view holder.
                smartIntegrationsAdapter.selectionListener.smartIntegrationSelected((SmartIntegrations)smartIntegrationsAdapter.smartIntegrations.get(this.position), smartIntegrationsViewHolder.getLogoUrl());
                return;
            }
            default: {
                ((UsageReportsAdapter)this.adapter).toggleDisplayMode((RuntimeRowViewModel)this.item, this.position);
                return;
            }
        }
    }
}
