package com.velnoren.sensi.deleteaccount

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.common.IAnalyticsWrapper
import com.velnoren.sensi.deleteaccount.composables.ConfirmDeletionScreen
import com.velnoren.sensi.deleteaccount.composables.SelectDeletionReasonScreen
import com.velnoren.shared.modules.DeleteAccountModule
import org.kodein.di.compose.localDI
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Hosts the two-step delete-account flow. The screens move between steps through the shared
 * navController.
 */
class DeleteAccountActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val di = localDI()
            val navController = rememberNavController()
            // The flow always opens on reason selection. The confirm screen is reached only by
            // navigating to its route.
            NavHost(navController = navController, startDestination = SelectDeletionReason.route) {
                // Dependencies shared by both delete-account screens
                val deleteAccountModule = di.direct.instance<DeleteAccountModule>()
                // These are resolved once here, so both screens get the same references instead of
                // resolving their own.
                val analyticsWrapper = di.direct.instance<IAnalyticsWrapper>()

                composable(SelectDeletionReason.route) {
                    SelectDeletionReasonScreen(navController, deleteAccountModule, analyticsWrapper)
                }
                composable(ConfirmAccountDelete.route) {
                    ConfirmDeletionScreen(navController, deleteAccountModule, analyticsWrapper)
                }
            }
        }

    }

}
