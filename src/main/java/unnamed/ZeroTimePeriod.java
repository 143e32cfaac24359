/*
 * Joda-Time period using the standard time period type, whose getValue returns zero for every
 * index.
 */
package unnamed;

import org.joda.time.PeriodType;
import org.joda.time.base.AbstractPeriod;

public final class ZeroTimePeriod extends AbstractPeriod {
    @Override
    public final PeriodType getPeriodType() {
        return PeriodType.time();
    }

    @Override
    public final int getValue(int index) {
        return 0;
    }
}
