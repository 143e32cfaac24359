/*
 * Lets the current screen fill the top app bar: update writes three composable slots into one
 * TopAppBarState, whose mutableStateOf backing makes SensiTopAppBar recompose with the new
 * lambdas.
 */
package com.velnoren.sensi.util.compose.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** What the top app bar shows: the current screen sets it through [AppBarViewModel.update]. */
class TopAppBarState {
    var title: @Composable () -> Unit by mutableStateOf({})
    var navigationIcon: @Composable () -> Unit by mutableStateOf({})
    var actions: @Composable RowScope.() -> Unit by mutableStateOf({})
}

class AppBarViewModel : ViewModel() {
    val state = TopAppBarState()

    /**
     * Each call replaces all three slots, so an argument left out empties its slot.
     */
    fun update(
        title: @Composable () -> Unit = {},
        content: @Composable () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {},
    ) {
        state.title = title
        // content fills the navigation icon slot.
        state.navigationIcon = content
        state.actions = actions
    }
}
