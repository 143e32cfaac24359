/*
 * Privileged action, of the kind passed to AccessController.doPrivileged, that locates the
 * sun.misc.Unsafe instance by reflection.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    public static Unsafe findUnsafe() throws IllegalAccessException {
        // Reads each declared field statically and returns the first value that is an Unsafe, or
        // null when no field holds one.
        Field[] d = Unsafe.class.getDeclaredFields();
        for (Field f : d) {
            f.setAccessible(true);
            Object r = f.get(null);
            if (Unsafe.class.isInstance(r)) {
                return Unsafe.class.cast(r);
            }
        }
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return findUnsafe();
    }
}
