/*
 * Serializable strategy contract for putting objects into, and testing them against, a BitArray
 * through a Funnel; an enum implementation already satisfies ordinal.
 */
package unnamed;

import com.google.common.hash.Funnel;

import java.io.Serializable;

public interface BloomFilterStrategy extends Serializable {

    <T> boolean put(T obj, Funnel<? super T> funnel, int i, BitArray bitArray);

    <T> boolean mightContain(T obj, Funnel<? super T> funnel, int i, BitArray bitArray);

    int ordinal();
}
