/*
 * Completes a CallbackToFutureAdapter future from a FutureCallback: a failure is passed on
 * unchanged, and a success value is first transformed by mapper.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class MappingFutureCallback implements FutureCallback {
	public final CallbackToFutureAdapter.Completer completer;
	public final Function mapper;

	public MappingFutureCallback(final CallbackToFutureAdapter.Completer completer, final Function mapper) {
		this.completer = completer;
		this.mapper = mapper;
	}

	@Override
	public final void onFailure(final Throwable exception) {
		this.completer.setException(exception);
	}

	@Override
	public final void onSuccess(final Object o) {
		final CallbackToFutureAdapter.Completer completer = this.completer;
		// A mapper that throws fails the future with that throwable instead of leaving it
		// incomplete.
		try {
			completer.set(this.mapper.apply(o));
		}
		catch (Throwable t) {
			completer.setException(t);
		}
	}
}
