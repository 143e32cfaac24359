/*
 * Forwards each event passed to accept to every current subscriber of eventObservable, turning a
 * Consumer into an Observable source.
 */
package com.velnoren.sensi.api

import com.velnoren.sensi.api.events.IEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class Channel : Consumer<IEvent<*, *>> {
    private val eventSubject: PublishSubject<IEvent<*, *>> = PublishSubject.create()

    override fun accept(t: IEvent<*, *>) {
    	eventSubject.onNext(t)
    }
    
    /**
     * Typed as Observable to hide onNext; a PublishSubject gives late subscribers no earlier
     * events.
     */
    val eventObservable: Observable<IEvent<*, *>>
        get() = eventSubject
}
