/*
 * Holds a date-time period as three stored components (total months, days and nanoseconds) and
 * hands them back unchanged through the DateTimePeriod accessors it overrides.
 */
package app.datetime;

import kotlinx.datetime.DateTimePeriod;

public final class PeriodValue extends DateTimePeriod {

    public final int totalMonths;
    public final int days;
    public final long nanoseconds;

    /**
     * Stores values without normalizing or range checks, so mixed signs such as (14, -3, 0) are
     * kept as given.
     */
    public PeriodValue(int totalMonths, int days, long nanoseconds) {
        super(null);
        this.totalMonths = totalMonths;
        this.days = days;
        this.nanoseconds = nanoseconds;
    }

    @Override // kotlinx.datetime.DateTimePeriod
    public final int getDays() {
        return this.days;
    }

    @Override // kotlinx.datetime.DateTimePeriod
    public final int getTotalMonths$kotlinx_datetime() {
        return this.totalMonths;
    }

    @Override // kotlinx.datetime.DateTimePeriod
    public final long getTotalNanoseconds$kotlinx_datetime() {
        return this.nanoseconds;
    }
}
