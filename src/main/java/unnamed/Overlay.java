package unnamed;

/**
 * Callers drive redraw and visibility only through these three calls.
 */
public interface Overlay {
	/**
	 * Requests that this overlay be invalidated.
	 */
	void invalidate();

	/**
	 * Shows this overlay.
	 */
	void show();

	/**
	 * Hides this overlay.
	 */
	void hide();
}
