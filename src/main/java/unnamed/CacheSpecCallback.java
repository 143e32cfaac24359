/*
 * Callback taking a cache builder spec with one key and its value string.
 */
package unnamed;

import com.google.common.cache.CacheBuilderSpec;

public interface CacheSpecCallback {
    void accept(CacheBuilderSpec spec, String key, String value);
}
