/*
 * A Runnable that hands its stored Location to its Consumer when run. Both kinds call accept in
 * the same way, and kind 0 first reads LocationManagerCompat.a_3 and discards it.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

public final class LocationConsumerRunnable implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Location location;

    public LocationConsumerRunnable(final Consumer consumer, final Location location, final int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Class compatClass = LocationManagerCompat.a_3;
                this.consumer.accept(this.location);
                return;
            default:
                this.consumer.accept(this.location);
        }
    }
}
