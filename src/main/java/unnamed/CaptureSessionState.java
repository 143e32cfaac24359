/*
 * Lists the eight lifecycle states of a capture session, from UNINITIALIZED through RELEASED.
 */
package unnamed;

public enum CaptureSessionState {
    UNINITIALIZED,
    INITIALIZED,
    GET_SURFACE,
    OPENING,
    OPENED,
    CLOSED,
    RELEASING,
    RELEASED
}
