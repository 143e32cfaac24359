/*
 * Callback receiving a message with a code, error, bytes and attributes.
 */
package unnamed;

import java.util.Map;

public interface EventLogger {
    void log(String message, int code, Throwable error, byte[] data, Map attributes);
}
