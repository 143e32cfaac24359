/*
 * Reacts only in onTextChanged, for one of two search view types chosen by kind. Kind 0 updates an
 * AppCompat SearchView from its field text and reports query changes to the listener. Any other
 * kind shows or hides a view of a Material SearchView depending on whether the text is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final ViewGroup group;

    public SearchTextWatcher(ViewGroup viewGroup, int n) {
        this.kind = n;
        this.group = viewGroup;
    }

    private final void onAfterChangeInternal(Editable editable) {
    }

    private final void onAfterChangeCopyInternal(Editable editable) {
    }

    private final void onBeforeChangeInternal(CharSequence charSequence, int n, int n2, int n3) {
    }

    private final void onChangeInternal(CharSequence charSequence, int n, int n2, int n3) {
    }

    // Neither search view reacts here.
    @Override
    public final void afterTextChanged(Editable object) {
    }

    // Neither search view reacts here.
    @Override
    public final void beforeTextChanged(CharSequence object, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.kind) {
            case 0: {
                SearchView searchView = (SearchView)this.group;
                // The field text is stored in h0 before the emptiness test, and m and o then
                // receive opposite results of that test.
                searchView.h0 = searchView.u.getText();
                boolean empty = TextUtils.isEmpty(searchView.h0);
                searchView.m(!empty);
                searchView.o(empty);
                searchView.i();
                searchView.l();
                // Only report the query when it actually changed.
                if (searchView.P != null && !TextUtils.equals(charSequence, searchView.g0)) {
                    searchView.P.onQueryTextChange(charSequence.toString());
                }
                // g0 is written after the comparison, so each change is checked against the text
                // from the previous call. It is updated even when no listener is set.
                searchView.g0 = charSequence.toString();
                return;
            }
            default: {
                com.google.android.material.search.SearchView searchView = (com.google.android.material.search.SearchView)this.group;
                // 0 is View.VISIBLE and 8 is View.GONE, so the view shows for any non-empty text
                // and leaves the layout when the text is empty.
                searchView.q.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            }
        }
    }
}
