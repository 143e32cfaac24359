/*
 * Gets the sun.misc.Unsafe instance by reflection; as a PrivilegedExceptionAction it can also be
 * run through AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Reads each declared field of Unsafe as a static value and returns the first one that is
        // an Unsafe; if none qualifies, NoSuchFieldError is thrown.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return (Unsafe) Unsafe.class.cast(obj);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
