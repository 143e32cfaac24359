package unnamed;

import android.media.MediaDrm;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

/** A {@link MediaDrm.OnExpirationUpdateListener} that forwards calls to a {@link
 * ExoMediaDrm.OnExpirationUpdateListener}. */
public final class ExpirationListenerForwarder implements MediaDrm.OnExpirationUpdateListener {

	/** Reported to the listener as the source of the forwarded calls. */
	public final FrameworkMediaDrm drm;

	/** Receives the calls forwarded from the {@link FrameworkMediaDrm}. */
	public final ExoMediaDrm.OnExpirationUpdateListener listener;

	/**
	 * Constructs an instance.
	 *
	 * @param drm The {@link FrameworkMediaDrm} handling calls to the listener.
	 * @param listener Receives the calls forwarded from the drm.
	 */
	public ExpirationListenerForwarder(
		FrameworkMediaDrm drm, ExoMediaDrm.OnExpirationUpdateListener listener) {
		this.drm = drm;
		this.listener = listener;
	}

	@Override
	public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTimeMs) {
		// The framework MediaDrm argument is dropped; the listener always sees the wrapping
		// FrameworkMediaDrm as the source, and the session id and time pass through unchanged.
		listener.onExpirationUpdate(drm, sessionId, expirationTimeMs);
	}
}
