/*
 * Pairs a UnicastProcessor with one accompanying value. Both are set once at construction and are
 * final.
 */
package unnamed;

import io.reactivex.processors.UnicastProcessor;

public final class ProcessorHolder {
    public final UnicastProcessor processor;
    public final Object value;

    public ProcessorHolder(UnicastProcessor unicastProcessor, Object value) {
        this.processor = unicastProcessor;
        this.value = value;
    }
}
