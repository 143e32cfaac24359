/*
 * Abstract subtype of BaseProcessor that adds no members of its own.
 */
package unnamed;

public abstract class ProcessorBase extends BaseProcessor {
}
