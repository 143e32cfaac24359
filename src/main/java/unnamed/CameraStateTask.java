/*
 * Schedules and performs a one-time camera reopen check. Variant 0 uses the holder's AtomicBoolean
 * so only its first run hands a variant-1 task to the camera's executor c. That task moves the
 * camera to REOPENING only while its state is still OPENING, and otherwise records the state it
 * skipped at.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraStateTask implements Runnable {
	/** Selects which task body runs. */
	public final int variant;
	public final CameraStateHolder holder;

	public CameraStateTask(final CameraStateHolder holder, final int variant) {
		this.variant = variant;
		this.holder = holder;
	}

	@Override
	public final void run() {
		switch (this.variant) {
			default: {
				final CameraHolder cameraHolder = (CameraHolder) this.holder.callback;
				if (((androidx.camera.camera2.internal.b) cameraHolder.camera).e == CameraState.OPENING) {
					((androidx.camera.camera2.internal.b) cameraHolder.camera).f("Camera onError timeout, reopen it.", null);
					((androidx.camera.camera2.internal.b) ((CameraHolder) this.holder.callback).camera).r(CameraState.REOPENING);
					((androidx.camera.camera2.internal.b) ((CameraHolder) this.holder.callback).camera).n.b();
				}
				else {
					((androidx.camera.camera2.internal.b) cameraHolder.camera).f("Camera skip reopen at state: " + ((androidx.camera.camera2.internal.b) ((CameraHolder) this.holder.callback).camera).e, null);
				}
				return;
			}
			// getAndSet returns the old value, so every run after the first, including a
			// concurrent one, sees true and schedules nothing.
			case 0: {
				// Only the first run schedules the reopen check
				if (!((AtomicBoolean) this.holder.handled).getAndSet(true)) {
					((androidx.camera.camera2.internal.b) ((CameraHolder) this.holder.callback).camera).c.execute(new CameraStateTask(this.holder, 1));
				}
				return;
			}
		}
	}
}
