/*
 * Holds one value of any type, fixed at construction; null allowed.
 */
package unnamed;

    public final class ValueHolder {
        public final Object value;

        public ValueHolder(Object obj) {
            this.value = obj;
        }
    }
