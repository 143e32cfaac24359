package com.velnoren.shared.util;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects logger events from a Kotlin flow and passes each one's name and properties to a shared
 * observer, in the order they arrive.
 */
final public class FirebaseEventForwarder implements FlowCollector {

    public final SharedFirebaseEventObserver observer;

    public FirebaseEventForwarder(SharedFirebaseEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object emit(Object event, Continuation continuation) {
        // Any element that is not a SharedLogger.FirebaseEvent throws ClassCastException here.
        SharedLogger.FirebaseEvent firebaseEvent = (SharedLogger.FirebaseEvent) event;
        String eventName = firebaseEvent.getEventName();

        Map<String, Object> properties = firebaseEvent.getProperties();
        observer.firebaseEvent(eventName, properties);

        // Returning Unit rather than the suspension marker tells the coroutine that emit finished
        // without suspending.
        return Unit.INSTANCE;
    }
}
