/*
 * Abstract character matcher whose toString returns the name given to its constructor;
 * construction throws NullPointerException on a null name.
 */
package unnamed;

import com.google.common.base.Preconditions;

public abstract class NamedToken extends BaseCharMatcher {

    public final String name;

    public NamedToken(String name) {
        this.name = Preconditions.checkNotNull(name);
    }

    @Override public final String toString() {
        return name;
    }
}
