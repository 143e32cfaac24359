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
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import org.kodein.di.direct
import org.kodein.di.instance

class SensorGroupActivity : ComponentActivity() {

    sealed class SensorGroupActivityNavGraph(val route: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // AppCompatTheme takes its colors and type from the activity's AppCompat XML theme, so
            // Compose matches the View screens.
            AppCompatTheme {
                val navController = rememberNavController()
                // The app bar state is created from the nav controller and passed to both the
                // AppBar and the graph, so both act on the same state.
                val scaffoldState = rememberAppBarState(navigationController = navController)

                Scaffold(
                    topBar = {
                        AppBar(
                            navigationController = navController,
                            scaffoldState = scaffoldState,
                            upArrowHandler = { finish() }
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

    /**
     * The NavHost's start destination is this route, so the graph built inside it must contain a
     * destination with this exact string.
     */
    object SensorGroupNavGraph : SensorGroupActivityNavGraph("sensor_group_nav_graph")

    /**
     * Read lazily from the launching intent's extras on first access inside setContent, so missing
     * or null arguments throw during composition, not at construction.
     */
    private val args: SensorGroupActivityArgs by navArgs()
}
