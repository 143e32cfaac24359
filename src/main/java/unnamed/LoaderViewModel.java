/*
 * Keeps LoaderInfo entries in a SparseArrayCompat keyed by int for the lifetime of a ViewModel.
 * When the ViewModel is cleared, every stored entry gets d(true) before the array is emptied.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

public class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public boolean cleared;
    public final SparseArrayCompat loaders;

    public LoaderViewModel() {
        this.loaders = new SparseArrayCompat<>();
        this.cleared = false;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        SparseArrayCompat sparseArrayCompat = this.loaders;
        int size = sparseArrayCompat.size();
        for (int i = 0; i < size; i++) {
            ((LoaderManagerImpl$LoaderInfo) sparseArrayCompat.valueAt(i)).d(true);
        }
        // Clearing comes after the loop, so indices 0 to size-1 stay valid while the entries are
        // visited.
        sparseArrayCompat.clear();
    }
}
