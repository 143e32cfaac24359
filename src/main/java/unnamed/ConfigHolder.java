/*
 * Holds one shared IndexedProvider; class loading also initializes SharedState through DEFAULT.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final IndexedProvider CONFIG = new IndexedProvider(23);

    static {
        SharedState sharedState = SharedState.DEFAULT;
    }
}
