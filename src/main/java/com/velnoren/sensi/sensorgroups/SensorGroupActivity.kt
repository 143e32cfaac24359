/*
 * Hosts a Compose navigation flow inside an activity: onCreate builds a themed Scaffold whose top
 * bar and NavHost share one NavController and one AppBarState. The activity's launch arguments,
 * read through args, are passed on to the graph under SensorGroupNavGraph's route, together with
 * API clients taken from the application's DI container. getAppBarInfo maps a route to bar
 * contents, and rememberAppBarState wraps that mapping with the controller and a coroutine scope.
 * AppBar renders whatever the state exposes, going up first and finishing the activity when there
 * is nowhere to go up to.
 */
package com.velnoren.sensi.sensorgroups

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgs
import com.velnoren.sensi.SensiApplication
import com.velnoren.shared.restclient.apis.SensorGroupApi
import com.velnoren.shared.restclient.apis.SensorSummaryApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import com.velnoren.sensi.util.compose.navigation.AppBarInfo
import com.velnoren.sensi.util.compose.navigation.AppBarState
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import org.kodein.di.direct
import org.kodein.di.instance

class SensorGroupActivity : ComponentActivity() {

    /**
     * Gives a navigation graph its route string; being sealed, its subclasses can only be declared
     * in this package and module.
     */
    sealed class SensorGroupActivityNavGraph(val route: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppCompatTheme {
                val navController = rememberNavController()
                // Created once and kept across recompositions, so the top bar and the graph below
                // always work on the same state instance.
                val scaffoldState = rememberAppBarState(navController = navController)

                // The content lambda applies innerPadding to the NavHost so destinations are laid
                // out below the top bar rather than under it.
                Scaffold(
                    topBar = {
                        AppBar(
                            navController = navController,
                            appBarState = scaffoldState,
                            backPressed = { finish() }
                        )
                    }
                ) { innerPadding ->
                    NavHost(
                        navController,
                        SensorGroupNavGraph.route,
                        Modifier.padding(innerPadding)
                    ) {
                        // The graph's first and last parameters keep their defaults
                        sensorGroupGraph(
                            icdId = args.icdId,
                            selectedGroupId = args.selectedGroupId,
                            sensorGroupApi = SensiApplication.applicationInstance.di.direct.instance<SensorGroupApi>(),
                            sensorSummaryApi = SensiApplication.applicationInstance.di.direct.instance<SensorSummaryApi>(),
                            navController = navController,
                            appBarState = scaffoldState
                        )
                    }
                }
            }
        }
    }

    object SensorGroupNavGraph : SensorGroupActivityNavGraph("sensor_group_nav_graph")

    /**
     * Read lazily from the activity's intent extras on first access, which here happens inside
     * setContent; missing or null arguments make that first read throw.
     */
    private val args: SensorGroupActivityArgs by navArgs()
}

/**
 * Returns null for any route other than the list and edit routes; it is held as a function value
 * so rememberAppBarState can hand it to AppBarState.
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
    scope: CoroutineScope = rememberCoroutineScope()
): AppBarState {
    // The remember call has no keys, so the navController and scope from the first composition
    // stay bound even if later calls pass different ones.
    return remember {
        AppBarState(
            navController,
            scope,
            // Routes of this graph always have an app bar.
            getAppBarInfo as (String) -> AppBarInfo
        )
    }
}

@Composable
fun AppBar(
    navController: NavController,
    appBarState: AppBarState,
    backPressed: () -> Unit
) {
    // When the state supplies no actions, an empty actions slot is used.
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
                    // Used only when the state has no onNavigationIconClick of its own; navigateUp
                    // returns false when the controller cannot go up, and then the activity's back
                    // callback runs instead.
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
