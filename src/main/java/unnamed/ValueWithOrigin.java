/*
 * Immutable pair that ties a value of any type to an OriginTag.
 */
package unnamed;

public final class ValueWithOrigin {
    public final Object value;
    public final OriginTag origin;

    public ValueWithOrigin(Object obj, OriginTag originTag) {
        this.value = obj;
        this.origin = originTag;
    }
}
