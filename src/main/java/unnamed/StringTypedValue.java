/*
 * TypedValue wrapping a string label; every instance reports the same fixed type code from
 * getType, whatever its label.
 */
package unnamed;

public final class StringTypedValue implements TypedValue {
    public final String label;

    public StringTypedValue(String str) {
        this.label = str;
    }

    @Override // unnamed.TypedValue
    public final int getType() {
        return 1852994675;
    }
}
