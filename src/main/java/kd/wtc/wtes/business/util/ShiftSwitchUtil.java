/*
 * Builds a Roster for one date from shift text like "09:00-12:00,13:00-18:00", adding one WORK/IN
 * TimeBucket per comma-separated segment in written order; next dates each time against the time
 * before it, so segments may cross midnight.
 */
package kd.wtc.wtes.business.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtes.business.model.Roster;
import kd.wtc.wtes.business.std.datanode.TimeBucket;
import kd.wtc.wtes.business.std.datanode.TimeBucket.ShiftTimeBucketProperty;
import kd.wtc.wtes.business.std.datanode.TimeBucket.TimeBucketPosition;

public class ShiftSwitchUtil {

    public static Roster toRoster(String shiftSpec, LocalDate rosterDate) {
        List<TimeBucket> workBuckets = new ArrayList<>();
        LocalDateTime previous = null;
        // Null or blank text gives a roster without buckets.
        if (shiftSpec != null && !shiftSpec.trim().isEmpty()) {
            for (String segment : shiftSpec.split(",")) {
                String[] times = segment.split("-");
                LocalDateTime start = next(rosterDate, previous, times[0]);
                previous = next(rosterDate, start, times[1]);
                workBuckets.add(new TimeBucket(start, previous, ShiftTimeBucketProperty.WORK, TimeBucketPosition.IN));
            }
        }
        return new Roster(rosterDate, workBuckets);
    }

    private static LocalDateTime next(LocalDate rosterDate, LocalDateTime previous, String time) {
        LocalTime localTime = LocalTime.parse(time.trim());
        if (previous == null) {
            return rosterDate.atTime(localTime);
        }
        LocalDateTime value = previous.toLocalDate().atTime(localTime);
        // A time not after the previous one moves a day on: for "22:00-06:00" on 2024-03-01, 06:00
        // lands on 03-02, and an equal time also rolls over.
        return value.isAfter(previous) ? value : value.plusDays(1);
    }
}
