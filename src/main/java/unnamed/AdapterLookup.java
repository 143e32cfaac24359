/*
 * Looks up a TypeAdapter by class and reports whether a class is supported.
 */
package unnamed;

public interface AdapterLookup {
    TypeAdapter getAdapter(Class cls);

    boolean supportsType(Class cls);
}
