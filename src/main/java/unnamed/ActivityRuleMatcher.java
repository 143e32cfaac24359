/*
 * Decides whether an ActivityRule applies to a given object by checking it against each of the
 * rule's ActivityFilter entries. The kind chosen at construction picks the input type: kind 0
 * treats the argument as an Activity and calls matchesActivity, and any other kind treats it as an
 * Intent and calls matchesIntent. Both paths stop at the first filter that matches and return
 * true. They return false when no filter matches or the rule has no filters.
 */
package unnamed;

// Fields: kind, rule
// Methods: test
public final class ActivityRuleMatcher implements androidx.window.reflection.Predicate2 {
    /**
     * 0 selects the Activity path; every other value selects the Intent path in the default
     * branch.
     */
    public final int kind;
    public final androidx.window.embedding.ActivityRule rule;

    public ActivityRuleMatcher(androidx.window.embedding.ActivityRule rule, int kind) {
        this.kind = kind;
        this.rule = rule;
    }

    @Override
    public final boolean test(Object arg) {
        int k = this.kind;
        androidx.window.embedding.ActivityRule r = this.rule;
        switch (k) {
            case 0: {
                android.app.Activity activity = (android.app.Activity) arg;
                androidx.window.embedding.EmbeddingAdapter.Companion companion = androidx.window.embedding.EmbeddingAdapter.Companion;
                // Dereferencing the cast argument makes a null Activity throw NullPointerException
                // before any filter is read.
                activity.getClass();
                Iterable filters = (Iterable) r.getFilters();
                boolean any = false;
                // An empty Collection returns false without creating an iterator; other Iterables
                // still reach the loop, which also returns false when nothing is iterated.
                if (filters instanceof java.util.Collection) {
                    java.util.Collection coll = (java.util.Collection) filters;
                    if (coll.isEmpty()) {
                        return any;
                    }
                }
                java.util.Iterator iter = filters.iterator();
                boolean result = false;
                while (true) {
                    boolean has = iter.hasNext();
                    if (!has) {
                        return result;
                    }
                    Object element = iter.next();
                    androidx.window.embedding.ActivityFilter filter = (androidx.window.embedding.ActivityFilter) element;
                    boolean matched = filter.matchesActivity(activity);
                    // Short-circuits: with filters [A, B] where A matches, B is never consulted.
                    if (matched) {
                        return matched;
                    }
                }
            }
            default: {
                android.content.Intent intent = (android.content.Intent) arg;
                androidx.window.embedding.EmbeddingAdapter.Companion companion = androidx.window.embedding.EmbeddingAdapter.Companion;
                // Same null check as the Activity path, here applied to the Intent.
                intent.getClass();
                Iterable filters = (Iterable) r.getFilters();
                boolean any = false;
                if (filters instanceof java.util.Collection) {
                    java.util.Collection coll = (java.util.Collection) filters;
                    if (coll.isEmpty()) {
                        return any;
                    }
                }
                java.util.Iterator iter = filters.iterator();
                boolean result = false;
                while (true) {
                    boolean has = iter.hasNext();
                    if (!has) {
                        return result;
                    }
                    Object element = iter.next();
                    androidx.window.embedding.ActivityFilter filter = (androidx.window.embedding.ActivityFilter) element;
                    boolean matched = filter.matchesIntent(intent);
                    if (matched) {
                        return matched;
                    }
                }
            }
        }
    }
}
