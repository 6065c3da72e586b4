/*
 * Immutable description of one span of time: its start and end date-times, whether it is work,
 * rest or off time, and whether it lies before, inside or after the shift. Values are stored as
 * given, with no ordering or null check; ShiftSwitchUtil creates WORK/IN buckets from shift text.
 */
package kd.wtc.wtes.business.std.datanode;

import java.time.LocalDateTime;
import java.util.Locale;

public class TimeBucket {

    private final LocalDateTime startTime;
    private final LocalDateTime endTime;
    private final ShiftTimeBucketProperty shiftTimeBucketProperty;
    private final TimeBucketPosition timeBucketPosition;

    public TimeBucket(LocalDateTime startTime, LocalDateTime endTime, ShiftTimeBucketProperty shiftTimeBucketProperty,
                      TimeBucketPosition timeBucketPosition) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.shiftTimeBucketProperty = shiftTimeBucketProperty;
        this.timeBucketPosition = timeBucketPosition;
    }

    public LocalDateTime getStartTime() { return startTime; }
    public LocalDateTime getEndTime() { return endTime; }
    public ShiftTimeBucketProperty getShiftTimeBucketProperty() { return shiftTimeBucketProperty; }
    public TimeBucketPosition getTimeBucketPosition() { return timeBucketPosition; }

    public enum ShiftTimeBucketProperty {
        WORK, REST, OFF;

        /**
         * Lower-case constant name, e.g. WORK gives "work"; Locale.ROOT keeps IN as "in" even
         * under a Turkish default locale.
         */
        public final String code = name().toLowerCase(Locale.ROOT);
    }

    public enum TimeBucketPosition {
        BEFORE, IN, AFTER;

        public final String code = name().toLowerCase(Locale.ROOT);
    }
}
