/*
 * Holds one shared FieldAccessor for the countMap field of ConcurrentHashMultiset, built when the
 * class initializes.
 */
package unnamed;

import com.google.common.collect.ConcurrentHashMultiset;

public abstract class ConcurrentHashMultisetAccess {
    public static final FieldAccessor countMapField = com.google.common.collect.u3.a(ConcurrentHashMultiset.class, "countMap");
}
