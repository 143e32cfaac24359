/*
 * Holds one SecureRandom shared through a static field, created when the class is initialized.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
