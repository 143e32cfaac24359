/*
 * Keeps the app bar in step with navigation by passing each new back-stack route to getAppBarInfo
 * and storing the result in Compose state. Composables that read the getters below then recompose
 * when the route changes. Until a routed entry arrives, every getter returns its fallback.
 */
package com.velnoren.sensi.util.compose.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Stable
class AppBarState(
    navController: NavController,
    scope: CoroutineScope,
    getAppBarInfo: (String) -> AppBarInfo,
) {
    /**
     * Held in mutableStateOf so that reads during composition are tracked. It stays null until a
     * destination with a route is seen.
     */
    private val infoState = mutableStateOf<AppBarInfo?>(null)

    private var info: AppBarInfo?
        get() = infoState.value
        set(value) {
            infoState.value = value
        }

    val iconFlowClicked
        get() = info?.iconClickedFlow

    /**
     * Falls back to a back arrow when there is no info or the info sets no icon.
     */
    val navigationIcon
        get() =
            info?.navigationIcon ?: Icons.Filled.ArrowBack

    val navigationIconContentDescription
        get() = info?.navigationIconContentDescription
            ?: AppBarInfo.backButtonContentDescription

    val onNavigationIconClick
        get() = info?.onNavigationIconClick

    val title
        get() = info?.title ?: ""

    val actions
        get() = info?.actions

    init {
        navController.currentBackStackEntryFlow.distinctUntilChanged().onEach { backStackEntry ->
            val route = backStackEntry.destination.route
            // An entry whose destination has no route leaves the previous info in place.
            route?.let { animatedRoute ->
                info = getAppBarInfo(animatedRoute)
            }
        }.launchIn(scope)
    }
}
