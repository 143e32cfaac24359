package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritableInterval;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableInterval;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.IntervalConverter;
import org.joda.time.convert.PeriodConverter;

/**
 * Converts ReadableInterval objects into intervals, durations and periods.
 */
public final class ReadableIntervalConverter extends AbstractConverter
        implements IntervalConverter, DurationConverter, PeriodConverter {

    /** Singleton instance. */
    public static final ReadableIntervalConverter INSTANCE = new ReadableIntervalConverter();

    //-----------------------------------------------------------------------
    /**
     * Sets the value of a mutable interval from another interval.
     * 
     * @param writableInterval the interval to modify
     * @param object  the object to set into the interval
     * @param chrono  the chronology to use, null means use one from object
     */
    @Override
    public final void setInto(
            ReadWritableInterval writableInterval,
            Object object,
            Chronology chrono) {
        
        // Casting first means a non-interval object fails with ClassCastException before the
        // target interval is changed.
        ReadableInterval readableInterval = (ReadableInterval) object;
        writableInterval.setInterval(readableInterval);
        // The chronology is set after setInterval so that the chronology chosen here is the one
        // that remains.
        if (chrono != null) {
            writableInterval.setChronology(chrono);
        } else {
            writableInterval.setChronology(readableInterval.getChronology());
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the duration millis from the source object.
     * 
     * @param object  the object to convert, must not be null
     * @return the millisecond duration
     * @throws ClassCastException or NullPointerException if the object is invalid
     */
    @Override
    public final long getDurationMillis(Object object) {
        // The duration is end millis minus start millis. For example, start 1000 and end 4500 give
        // 3500.
        ReadableInterval interval = (ReadableInterval) object;
        return interval.toDurationMillis();
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the supported object type.
     *
     * @return ReadableInterval.class
     */
    @Override
    public final Class getSupportedType() {
        return ReadableInterval.class;
    }

    //-----------------------------------------------------------------------
    /**
     * Is the source object an interval.
     * 
     * @param object  the object to convert, should be castable
     * @param chrono  the chronology to use, not used here
     * @return true if convertable
     */
    @Override
    public final boolean isReadableInterval(Object object, Chronology chrono) {
        // This always returns true because the object is not inspected. Callers must pass only
        // ReadableInterval instances.
        return true;
    }

    //-----------------------------------------------------------------------
    /**
     * Sets the values of a period that are supported from the source object.
     * 
     * @param writablePeriod the period to modify
     * @param object  the object to set into the period
     * @param chrono  the chronology to use, null means use the interval's
     */
    @Override
    public final void setInto(ReadWritablePeriod writablePeriod, Object object, Chronology chrono) {
        ReadableInterval interval = (ReadableInterval) object;
        if (chrono == null) {
            // Joda falls back to ISO in the default zone when the interval has no chronology.
            chrono = DateTimeUtils.getIntervalChronology(interval);
        }
        // This returns one value per field of the period's type, in the same order setValue
        // expects. For a standard period type, 26 hours starting at midnight gives days 1 and
        // hours 2, with all other fields 0.
        int[] values = chrono.get(writablePeriod, interval.getStartMillis(), interval.getEndMillis());
        for (int i = 0; i < values.length; i++) {
            writablePeriod.setValue(i, values[i]);
        }
    }

}
