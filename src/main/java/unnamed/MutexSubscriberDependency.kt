/*
 * Pairs a coroutine mutex with a mutable session subscriber that starts as null. toString prints
 * the pair under the name Dependency.
 */
package unnamed

import com.google.firebase.sessions.api.SessionSubscriber

import kotlinx.coroutines.sync.Mutex

data class MutexSubscriberDependency (
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
) {
    override fun toString(): String = "Dependency(mutex=$mutex, subscriber=$subscriber)"
}
