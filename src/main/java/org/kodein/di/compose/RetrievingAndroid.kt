/*
 * Gives Compose a lazy ViewModel of type VM that is built by the current DI container and kept in
 * the current ViewModelStoreOwner's store. The lazy handle is remembered, so recompositions reuse
 * it.
 */
package org.kodein.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Retrieve a [ViewModel] from the current [LocalDI] and remember it, by the optional [tag].
 */
@Composable
public inline fun <reified VM: ViewModel> rememberViewModel(tag: Any? = null): ViewModelLazy<VM> {
    val di = localDI()
    // Throws IllegalStateException when no owner is present in the composition.
    val current = LocalViewModelStoreOwner.current ?: error("")

    // remember has no keys, so the di and owner captured on first composition are kept.
    return remember {
        ViewModelLazy<VM>(
            viewModelClass = VM::class,
            storeProducer = {
                current.viewModelStore
            },
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // Ignores modelClass and returns the DI binding for VM and tag, with an
                        // unchecked cast to T.
                        return di.direct.instance<VM>(tag) as T
                    }
                }
            }
        )
    }
}
