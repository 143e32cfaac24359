// Stand-in for kodein-di-framework-compose for Android, which no registry serves: the DI of a composition, over the served kodein-di 7.
package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/** A lazy instance of [T] (by [tag]) from [localDI], remembered across recompositions. */
@Composable
inline fun <reified T : Any> rememberInstance(tag: Any? = null): Lazy<T> {
    val di: DI = localDI()
    return remember(di, tag) { lazy { di.direct.instance<T>(tag) } }
}
