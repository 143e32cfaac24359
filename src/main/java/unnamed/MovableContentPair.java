/*
 * Immutable holder that pairs two Compose movable-content state references, both set once in the
 * constructor.
 */
package unnamed;

public final class MovableContentPair {

    public final androidx.compose.runtime.MovableContentStateReference first;

    public final androidx.compose.runtime.MovableContentStateReference second;

    public MovableContentPair(androidx.compose.runtime.MovableContentStateReference first, androidx.compose.runtime.MovableContentStateReference second) {
        this.first = first;
        this.second = second;
    }
}
