/*
 * Declares no members, so every callback uses RequestProcessor.Callback's default methods.
 */
package unnamed;

import androidx.camera.core.impl.RequestProcessor;

public final class CameraRequestCallback implements RequestProcessor.Callback {
}
