/*
 * Handles an uncaught exception by logging the thread and throwable at SEVERE, then ending the
 * process with exit status 1 through the supplied Runtime.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Level;

public final class ShutdownOnUncaughtException
implements Thread.UncaughtExceptionHandler {
    public static final LazyLogger LOGGER = new LazyLogger(ShutdownOnUncaughtException.class, 0);
    public final Runtime runtime;

    public ShutdownOnUncaughtException(Runtime runtime) {
        this.runtime = runtime;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Runtime runtime = this.runtime;
        try {
            // Locale.ROOT keeps the message format independent of the default locale. The thread
            // appears as its toString.
            LOGGER.get().log(Level.SEVERE, String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", thread), th);
        }
        catch (Throwable th2) {
            // Logging failed; fall back to stderr and still exit.
            try {
                System.err.println(th.getMessage());
                System.err.println(th2.getMessage());
            }
            finally {
                // Placing exit in finally means a failure while writing to stderr still ends the
                // process.
                runtime.exit(1);
            }
            return;
        }
        runtime.exit(1);
    }
}
