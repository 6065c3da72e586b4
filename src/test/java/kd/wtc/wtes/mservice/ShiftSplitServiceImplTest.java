/*
 * Checks ShiftSplitServiceImpl.shiftSplitSimple on a workday roster for 2024-03-01, comparing each
 * result as "MM-dd HH:mm~MM-dd HH:mm property/position" text. Time before the first work segment
 * is off/before, gaps between segments are rest/in, and time after the last segment up to the next
 * midnight is off/after; the last result also carries the request's date type, roster date and
 * shift text.
 */
package kd.wtc.wtes.mservice;

import static kd.wtc.wtes.mservice.TestData.date;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;

public class ShiftSplitServiceImplTest {

    private static List<TimeIntervalResult> split(String shiftSpec) throws Exception {
        TimeInterval interval = new TimeInterval();
        interval.setRosterDate(date("2024-03-01"));
        interval.setShiftSpec(shiftSpec);
        interval.setDateType("workday");
        return new ShiftSplitServiceImpl().shiftSplitSimple(interval);
    }

    private static List<String> buckets(List<TimeIntervalResult> results) {
        // Formats in the JVM default time zone, the one TestData.date parses in, so the roster
        // date prints as 03-01 00:00.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return results.stream().map(result -> format.format(result.getIntervalStartDate()) + "~"
                + format.format(result.getIntervalEndDate()) + " "
                + result.getShiftTimeBucketProperty() + "/" + result.getTimeBucketPosition()).collect(Collectors.toList());
    }

    @Test
    public void dayShiftSplitsIntoFiveBucketsInTimeOrder() throws Exception {
        List<TimeIntervalResult> results = split("09:00-12:00,13:00-18:00");
        assertEquals("[03-01 00:00~03-01 09:00 off/before, 03-01 09:00~03-01 12:00 work/in, 03-01 12:00~03-01 13:00 rest/in, "
                + "03-01 13:00~03-01 18:00 work/in, 03-01 18:00~03-02 00:00 off/after]", buckets(results).toString());
        TimeIntervalResult result = results.get(4);
        assertEquals("workday", result.getDateType());
        assertEquals(date("2024-03-01"), result.getRosterDate());
        assertEquals("09:00-12:00,13:00-18:00", result.getShiftSpec());
    }

    /**
     * A night shift ending 03-02 06:00 passes midnight and yields no off/after bucket; empty text
     * gives one off/before bucket over the whole day.
     */
    @Test
    public void nightShiftRunsIntoTheNextDayAndEmptySpecIsOneOffBucket() throws Exception {
        assertEquals("[03-01 00:00~03-01 22:00 off/before, 03-01 22:00~03-02 06:00 work/in]",
                buckets(split("22:00-06:00")).toString());
        assertEquals("[03-01 00:00~03-02 00:00 off/before]", buckets(split("")).toString());
    }
}
