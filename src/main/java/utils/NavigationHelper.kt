package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination has the action and the graph has its target, so a
 * repeated tap or a missing destination does nothing.
 */
object NavigationHelper {

    fun navigate(navController: NavController, directions: NavDirections) {
        val current = navController.currentDestination ?: return
        val action = current.getAction(directions.actionId) ?: return
        if (navController.graph.findNode(action.destinationId) == null) {
            return
        }
        navController.navigate(directions)
    }
}
