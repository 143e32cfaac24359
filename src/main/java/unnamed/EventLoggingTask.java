/*
 * Holds one event's origin, name, params, two flags and an optional timestamp, and on a() passes
 * them all to the logger held in measurementHolder.f. That logger must be set by the time a()
 * runs.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfb;

public final class EventLoggingTask extends com.google.android.gms.internal.measurement.a {

    public final zzfb measurementHolder;
    public final boolean realtimeFlag;
    public final boolean internalFlag;
    public final Bundle params;
    public final String name;
    public final String origin;
    public final Long eventTimestamp;

	public EventLoggingTask(zzfb measurementHolder, Long eventTimestamp, String origin, String name, Bundle params, boolean internalFlag, boolean realtimeFlag) {
		super(measurementHolder, true);
		this.eventTimestamp = eventTimestamp;
		this.origin = origin;
		this.name = name;
		this.params = params;
		this.internalFlag = internalFlag;
		this.realtimeFlag = realtimeFlag;
		this.measurementHolder = measurementHolder;
	}

	@Override
	public final void a() {
		Long eventTimestamp = this.eventTimestamp;
		// Falls back to the task's own timestamp when none was given.
		long timestampMillis = eventTimestamp == null ? a : eventTimestamp.longValue();
		// checkNotNull throws NullPointerException if the holder's logger is still null, so no
		// event is logged then.
		Preconditions.checkNotNull(measurementHolder.f).logEvent(origin, name, params, internalFlag, realtimeFlag, timestampMillis);
	}
	
}
