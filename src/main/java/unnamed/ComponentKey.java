/*
 * Value key pairing a Qualified with a primary flag: two keys are equal only when the Qualified
 * values are equal and the flags match.
 */
package unnamed;

import com.google.firebase.components.Qualified;

public final class ComponentKey {

    public ComponentKey(Qualified qualified, boolean primary) {
        this.qualifiedKey = qualified;
        this.primary = primary;
    }

    public final Qualified qualifiedKey;

    public final boolean primary;

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ComponentKey)) {
            return false;
        }
        ComponentKey componentKey = (ComponentKey) object;
        return componentKey.qualifiedKey.equals(this.qualifiedKey)
                && componentKey.primary == this.primary;
    }

    @Override
    public final int hashCode() {
        // XORs the Qualified hash with 1000003, multiplies by it, then XORs in Boolean's hash, so
        // primary true and false give different hashes for the same Qualified.
        return ((this.qualifiedKey.hashCode() ^ 1000003)
                * 1000003) ^ Boolean.valueOf(this.primary).hashCode();
    }

}
