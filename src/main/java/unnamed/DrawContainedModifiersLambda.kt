/*
 * Wraps a NodeCoordinator in a no-argument function that, each time it runs, draws that
 * coordinator's contained draw modifiers, passing the coordinator and two of its fields.
 */
package unnamed

import androidx.compose.ui.node.NodeCoordinator

import kotlin.jvm.internal.Lambda

class DrawContainedModifiersLambda : Lambda<Unit>, Function0<Unit> {
    private val coordinator: NodeCoordinator

    constructor(coordinator: NodeCoordinator) : super(0) {
        this.coordinator = coordinator
    }

    override fun invoke(): Unit {
        val coordinator = coordinator
        // The !! throws NullPointerException if P is null when this runs.
        NodeCoordinator.`_access$drawContainedDrawModifiers`(
            coordinator,
            coordinator.P!!,
            coordinator.O
        )
        return Unit
    }
}
