// Stand-in for kodein-di-framework-compose for Android, which no registry serves: the DI of a composition, over the served kodein-di 7.
package org.kodein.di.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.DI
import org.kodein.di.DIAware

private val LocalDI = staticCompositionLocalOf<DI?> { null }

/** Makes [di] the DI of [content]. */
@Composable
fun withDI(di: DI, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDI provides di, content = content)
}

/**
 * The DI given by the closest [withDI]; without one, the DI of the closest [DIAware] context (the
 * context, the contexts it wraps, then the application).
 */
@Composable
fun localDI(): DI {
    val provided = LocalDI.current
    val context = LocalContext.current
    return provided ?: remember(context) { closestDI(context) }
}

private fun closestDI(context: Context): DI {
    var current: Context? = context
    while (current != null) {
        if (current is DIAware) return current.di
        current = (current as? ContextWrapper)?.baseContext
    }
    val application = context.applicationContext
    check(application is DIAware) { "No DI: neither the context nor the application is DIAware" }
    return application.di
}
