/*
 * Describes the top app bar for one navigation route: its title, actions, click-event flow, and an
 * optional navigation icon with its description and click handler.
 */
package com.velnoren.sensi.util.compose.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.Flow

interface AppBarInfo {
    companion object {
        /**
         * Fallback description that AppBarState uses when an AppBarInfo gives none.
         */
        const val backButtonContentDescription = "Back Button"
    }

    val route: String
    val navigationIcon: ImageVector?
        get() = null
    val navigationIconContentDescription: String?
        get() = null
    val onNavigationIconClick: (() -> Unit)?
        get() = null
    val title: String
    val actions: @Composable RowScope.() -> Unit
    val iconClickedFlow: Flow<ClickEvent>
}
