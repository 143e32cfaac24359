/*
 * Builds a new object on each get() call, chosen by the kind fixed at construction: a
 * single-thread listening executor, a random URL-safe Base64 token, a load control, a video frame
 * processor factory made by reflection, DefaultInstance, Striped.a, or a lock.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DefaultObjectSupplier implements Supplier {

	// Selects which object get() creates.
	public final int kind;

	public DefaultObjectSupplier(int i) {
		this.kind = i;
	}
	
	@Override
	public final Object get() {
		switch (this.kind) {
		case 0:
			Supplier<ListeningExecutorService> supplier = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE;
			return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
		case 1:
			// Twelve random bytes encode to exactly 16 Base64 characters with no padding, since 12
			// is a multiple of 3.
			byte[] bytes = new byte[12];
			DefaultPlaybackSessionManager.RANDOM.nextBytes(bytes);
			// URL_SAFE | NO_WRAP
			return Base64.encodeToString(bytes, 10);
		case 2:
			return new DefaultLoadControl();
		case 3:
			VideoFrameProcessor.Factory factory = null;
			try {
				// The factory builder is looked up by name, so this code compiles without that
				// class; if loading, construction or build fails, the exception is reported and
				// null is returned.
				Class<?> cls = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
				factory = (VideoFrameProcessor.Factory) Assertions.checkNotNull(cls.getMethod("build", new Class[0]).invoke(cls.getConstructor(new Class[0]).newInstance(new Object[0]), new Object[0]));
			} catch (Exception e) {
				ErrorReporter.reportException(e);
			}
			return factory;
		case 4:
			return new DefaultInstance();
		case 5:
			return new Striped.a();
		case 6:
			return new ReentrantLock(false);
		case 7:
			return new ReentrantReadWriteLock();
		default:
			// Any kind outside 0 to 7 fails here.
			throw new IllegalStateException();
		}
	}
	
}
