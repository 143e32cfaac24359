/*
 * Thread factory that hands each runnable to a Ktor JVM engine helper and returns the thread it
 * gives back.
 */
package unnamed;

import io.ktor.client.engine.HttpClientJvmEngine$a;

import java.util.concurrent.ThreadFactory;

public final class EngineThreadFactory implements ThreadFactory {
@Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return HttpClientJvmEngine$a.a(runnable);
    }
}
