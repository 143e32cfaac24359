/*
 * Pairs a coroutine SendChannel with one value, both final, behind the ChannelSink interface.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

public final class ChannelElement implements ChannelSink {
    public final SendChannel channel;
    public final Object value;

    public ChannelElement(SendChannel sendChannel, Object value) {
        this.value = value;
        this.channel = sendChannel;
    }
}
