/*
 * Pairs a BroadcastReceiver with its IntentFilter and two mutable flags, registered and dead,
 * which this class never sets itself. toString prints the receiver and filter and appends DEAD
 * when dead is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public boolean dead;
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean registered;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // 128 is only the starting capacity, and longer text makes the builder grow.
        StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(this.receiver);
        builder.append(" filter=");
        builder.append(this.filter);
        if (this.dead) {
            builder.append(" DEAD");
        }
        builder.append("}");
        return builder.toString();
    }
}
