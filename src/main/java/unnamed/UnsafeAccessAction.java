package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Looks up the sun.misc.Unsafe instance through the static fields of Unsafe,
 * for use where elevated privileges may be needed.
 */
public final class UnsafeAccessAction implements PrivilegedExceptionAction
{

    /**
     * Returns the first static field of Unsafe that holds an Unsafe instance. Throws
     * NoSuchFieldError when no field does.
     */
    public static Unsafe getUnsafe() throws IllegalAccessException
    {
        for (Field f : Unsafe.class.getDeclaredFields())
        {
            f.setAccessible(true);

            final Object o = f.get(null);

            if (Unsafe.class.isInstance(o))
            {
                return Unsafe.class.cast(o);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public final Object run() throws IllegalAccessException
    {
        return getUnsafe();
    }
}
