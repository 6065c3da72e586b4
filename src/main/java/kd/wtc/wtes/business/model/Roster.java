/*
 * Holds one roster date and its work buckets. AbstractSplitTimeBucket fills the gaps between those
 * buckets, so they must be in start order.
 */
package kd.wtc.wtes.business.model;

import java.time.LocalDate;
import java.util.List;

import kd.wtc.wtes.business.std.datanode.TimeBucket;

public class Roster {

    private final LocalDate rosterDate;
    private final List<TimeBucket> workBuckets;

    public Roster(LocalDate rosterDate, List<TimeBucket> workBuckets) {
        this.rosterDate = rosterDate;
        this.workBuckets = workBuckets;
    }

    public LocalDate getRosterDate() { return rosterDate; }
    public List<TimeBucket> getWorkBuckets() { return workBuckets; }
}
