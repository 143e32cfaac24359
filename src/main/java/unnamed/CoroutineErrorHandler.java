/*
 * Marker interface adding no members to kotlinx's CoroutineExceptionHandler.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public interface CoroutineErrorHandler extends CoroutineExceptionHandler {
}
