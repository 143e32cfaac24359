/*
 * An abstract ImmutableCollection subclass that declares no members of its own.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

public abstract class ImmutableCollectionBase extends ImmutableCollection {
}
