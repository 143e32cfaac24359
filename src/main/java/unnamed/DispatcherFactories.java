/*
 * Holds one NativeCallbackDispatcher factory, created when the class loads and shared by every
 * caller.
 */
package unnamed;

import com.polidea.rxandroidble2.internal.connection.NativeCallbackDispatcher_Factory;

public abstract class DispatcherFactories {
    public static final NativeCallbackDispatcher_Factory dispatcherFactory = new NativeCallbackDispatcher_Factory();
}
