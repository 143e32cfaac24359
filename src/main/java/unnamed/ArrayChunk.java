/*
 * Fixed-size array block linked to a following block through a volatile reference.
 */
package unnamed;

public final class ArrayChunk {
    public final Object[] items;
    public volatile ArrayChunk next;

    public ArrayChunk(int i) {
        this.items = new Object[i];
    }
}
