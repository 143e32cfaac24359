/*
 * Single-method interface whose implementations answer one yes-or-no support query.
 */
package unnamed;

public interface SupportCheck {
    boolean isSupported();
}
