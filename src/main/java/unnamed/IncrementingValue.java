/*
 * Counts up by one on each value call until current reaches limit, and then latches finished and
 * stops. Example: from 0 with limit 2, calls return 1, 2, 2, 2.
 */
package unnamed;

public final class IncrementingValue implements ValueProvider {
    public boolean finished;
    public String label;
    public String description;
    public float current;
    public float limit;

    @Override
    public final float value() {
        float f = this.current;
        if (f >= this.limit) {
            this.finished = true;
        }
        if (!this.finished) {
            this.current = f + 1.0f;
        }
        return this.current;
    }
}
