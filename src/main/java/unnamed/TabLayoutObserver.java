/*
 * Adapter observer that answers every kind of adapter change with the same call to the mediator's
 * a(), ignoring positions, counts and payloads. The kinds covered are whole-data changes, range
 * changes with or without a payload, inserts, moves and removals. So even a one-item edit triggers
 * that call.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class TabLayoutObserver extends RecyclerView.AdapterDataObserver {
    public final TabLayoutMediator mediator;

    public TabLayoutObserver(TabLayoutMediator tabLayoutMediator) {
        mediator = tabLayoutMediator;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        mediator.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        mediator.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i, int i2) {
        mediator.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i, int i2) {
        mediator.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int i, int i2, int i3) {
        mediator.a();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int i, int i2) {
        mediator.a();
    }
}
