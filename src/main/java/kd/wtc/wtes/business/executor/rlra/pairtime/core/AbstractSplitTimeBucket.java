/*
 * Fills one roster day, from midnight to the next midnight, with time buckets. The roster's own
 * work buckets are kept in order, and OFF and REST buckets are added for the gaps.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtes.business.model.Roster;
import kd.wtc.wtes.business.std.chain.TieContextStd;
import kd.wtc.wtes.business.std.datanode.TimeBucket;
import kd.wtc.wtes.business.std.datanode.TimeBucket.ShiftTimeBucketProperty;
import kd.wtc.wtes.business.std.datanode.TimeBucket.TimeBucketPosition;

public abstract class AbstractSplitTimeBucket {

    /**
     * Expects work buckets sorted by start and not overlapping. Example: day 2024-03-01 with work
     * 09-12 and 13-18 yields OFF/BEFORE 00-09, work, REST/IN 12-13, work, and OFF/AFTER 18-24.
     * With no work buckets the result is a single OFF/BEFORE bucket covering the whole day.
     */
    public List<TimeBucket> calculateForBillTrial(TieContextStd context, RawPara rawPara) {
        Roster roster = rawPara.getRoster();
        LocalDateTime dayEnd = roster.getRosterDate().plusDays(1).atStartOfDay();
        LocalDateTime cursor = roster.getRosterDate().atStartOfDay();
        List<TimeBucket> buckets = new ArrayList<>();
        for (TimeBucket work : roster.getWorkBuckets()) {
            // A gap bucket is added only when the work starts strictly after the cursor. Touching
            // buckets therefore add nothing, and a day whose first work starts at 00:00 gets no
            // BEFORE bucket.
            if (work.getStartTime().isAfter(cursor)) {
                buckets.add(buckets.isEmpty()
                        ? new TimeBucket(cursor, work.getStartTime(), ShiftTimeBucketProperty.OFF, TimeBucketPosition.BEFORE)
                        : new TimeBucket(cursor, work.getStartTime(), ShiftTimeBucketProperty.REST, TimeBucketPosition.IN));
            }
            buckets.add(work);
            cursor = work.getEndTime();
        }
        // No trailing bucket is added when the last work ends at or after the next midnight.
        if (cursor.isBefore(dayEnd)) {
            buckets.add(new TimeBucket(cursor, dayEnd, ShiftTimeBucketProperty.OFF,
                    buckets.isEmpty() ? TimeBucketPosition.BEFORE : TimeBucketPosition.AFTER));
        }
        return buckets;
    }
}
