/*
 * Android Filter backed by a CursorAdapter: performFiltering asks the adapter for a Cursor
 * matching the constraint on the filter's worker thread, and publishResults installs that Cursor
 * in the adapter on the UI thread.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorFilter extends Filter {
    public CursorAdapter mCursorAdapter;

    @Override
    public final CharSequence convertResultToString(Object object) {
        return this.mCursorAdapter.convertToString((Cursor)object);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor runQueryOnBackgroundThread = this.mCursorAdapter.runQueryOnBackgroundThread(charSequence);
        FilterResults filterResults = new FilterResults();
        // A null cursor becomes count 0 with null values, which publishResults then ignores.
        if (runQueryOnBackgroundThread != null) {
            filterResults.count = runQueryOnBackgroundThread.getCount();
            filterResults.values = runQueryOnBackgroundThread;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor cursor = this.mCursorAdapter.getCursor();
        Object object = filterResults.values;
        // Leaves the adapter alone when there is no result or the cursor is already installed;
        // otherwise changeCursor replaces the current one.
        if (object == null || object == cursor) {
            return;
        }
        this.mCursorAdapter.changeCursor((Cursor)object);
    }
}
