/*
 * Maps index to a navigation action: 1 opens edit_event, 2 through 5 open scheduling_sensi_help,
 * and 0, 6 and any other value navigate up.
 */
package unnamed

import androidx.navigation.NavHostController

class NavActionHandler(@JvmField val navController: NavHostController, @JvmField val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            6 -> navController.navigateUp()
            5 -> navController.navigate("scheduling_sensi_help")
            4 -> navController.navigate("scheduling_sensi_help")
            3 -> navController.navigate("scheduling_sensi_help")
            2 -> navController.navigate("scheduling_sensi_help")
            1 -> navController.navigate("edit_event")
            0 -> navController.navigateUp()
            else -> navController.navigateUp()
        }
    }
}
