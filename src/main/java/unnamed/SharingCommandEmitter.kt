package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Emits the sharing commands for the given [subscriptionCount]: starts sharing while there are
 * subscribers, otherwise stops sharing after the timeouts configured in [config].
 */
suspend fun FlowCollector<SharingCommand>.emitSharingCommands(
    config: WhileSubscribedConfig,
    subscriptionCount: Int,
) {
    if (subscriptionCount > 0) {
        emit(SharingCommand.START) // start sharing
    } else {
        delay(config.stopTimeout)
        // When replayExpiration is zero or less, the intermediate STOP is skipped and the replay
        // cache is reset right after stopTimeout.
        if (config.replayExpiration > 0) {
            emit(SharingCommand.STOP) // stop sharing preserving replay cache
            delay(config.replayExpiration)
        }
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE) // stop sharing & reset replay cache
    }
}
