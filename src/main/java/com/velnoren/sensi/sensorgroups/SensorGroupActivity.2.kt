package com.velnoren.sensi.sensorgroups

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController

import com.velnoren.sensi.util.compose.navigation.AppBarInfo
import com.velnoren.sensi.util.compose.navigation.AppBarState

import kotlinx.coroutines.CoroutineScope

/**
 * Maps a route to its app bar; unknown routes yield null. Each call builds a new instance, so each
 * call gets its own click flow.
 */
val getAppBarInfo: (String) -> AppBarInfo? =
    { route: String ->
        when (route) {
            SensorGroupList.route -> SensorGroupSelectionAppBar()
            SensorGroupEdit.route -> SensorGroupEditAppBar()
            else -> null
        }
    }

@Composable
fun rememberAppBarState(
    navController: NavController,
    scope: CoroutineScope? = rememberCoroutineScope()
): AppBarState {
    // remember has no keys, so the state is built once per composition; a different navController
    // or scope passed later is ignored.
    return remember {
        AppBarState(
            navController,
            scope,
            getAppBarInfo
        )
    }
}

@Composable
fun AppBar(
    navController: NavController,
    appBarState: AppBarState,
    backPressed: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                appBarState.title
            )
        },
        modifier = Modifier.testTag("top_app_bar"),
        navigationIcon = {
            IconButton(
                onClick = appBarState.onNavigationIconClick ?: {
                    // navigateUp returns false when the back stack has nothing to pop; backPressed
                    // then lets the host handle the exit.
                    if (!navController.navigateUp()) {
                        backPressed()
                    }
                },
            ) {
                Icon(
                    imageVector = appBarState.navigationIcon,
                    contentDescription = appBarState.navigationIconContentDescription
                )
            }
        },
        actions = appBarState.actions ?: {}
    )
}
