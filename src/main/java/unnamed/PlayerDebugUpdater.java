/*
 * Routes both player callbacks and Runnable execution into one refresh of the debug text helper,
 * so play-when-ready, playback-state and position-discontinuity changes and any posted run all
 * call updateAndPost; event arguments are ignored.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.util.DebugTextViewHelper;

public final class PlayerDebugUpdater implements Player.Listener, Runnable {
    public final DebugTextViewHelper helper;

    public PlayerDebugUpdater(DebugTextViewHelper debugTextViewHelper) {
        this.helper = debugTextViewHelper;
    }

    @Override
    public final void run() {
        this.helper.updateAndPost();
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        this.helper.updateAndPost();
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        this.helper.updateAndPost();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.helper.updateAndPost();
    }
}
