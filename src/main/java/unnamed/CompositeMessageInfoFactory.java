/*
 * Delegates adapter lookup to an ordered array of AdapterLookup instances: getAdapter uses the
 * first one that accepts the class, and supportsType asks whether any of them does.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements AdapterLookup {

    /**
     * Must be assigned before either method runs, since a null array throws NullPointerException
     * on iteration; array order decides which delegate wins.
     */
    public AdapterLookup[] factories;

    @Override
    public final TypeAdapter getAdapter(Class type) {
        for (AdapterLookup factory : this.factories) {
            if (factory.supportsType(type)) {
                return factory.getAdapter(type);
            }
        }
        ThrowHelper.unsupportedWith("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public final boolean supportsType(Class type) {
        for (AdapterLookup factory : this.factories) {
            if (factory.supportsType(type)) {
                return true;
            }
        }
        return false;
    }
}
