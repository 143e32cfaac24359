/*
 * Returns a volatile field that starts null; the constructor arguments are passed to LazyValueBase
 * unchanged.
 */
package unnamed;

public class LazyValue extends LazyValueBase {
    public volatile Object value;

    public LazyValue(Object input, int i) {
        super(input, i);
        this.value = null;
    }

    @Override // unnamed.LazyValueBase
    public final Object getValue() {
        return this.value;
    }
}
