/*
 * Splits one shift interval on its roster date into time buckets and returns one result record per
 * bucket. shiftSplitSimple builds a RawPara that carries the interval and a roster converted from
 * the interval's shift spec. It runs the split strategy's bill-trial calculation on that RawPara.
 * It then copies the input's date type, roster date and shift spec onto every result, next to the
 * bucket's own start, end, property code and position code.
 */
package kd.wtc.wtes.mservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.AbstractSplitTimeBucket;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.RawPara;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.SplitStrategyFactory;
import kd.wtc.wtes.business.model.Roster;
import kd.wtc.wtes.business.std.chain.TieContextStd;
import kd.wtc.wtes.business.std.datanode.TimeBucket;
import kd.wtc.wtes.business.util.ShiftSwitchUtil;
import kd.wtc.wtes.mservice.api.IShiftSplitService;

public class ShiftSplitServiceImpl implements IShiftSplitService {

    private static final Log logger = LogFactory.getLog(ShiftSplitServiceImpl.class);

    @Override
    public List<TimeIntervalResult> shiftSplitSimple(TimeInterval timeInterval) {

        Date rosterDate = timeInterval.getRosterDate();
        logger.debug("timeIntervalShift {}", timeInterval.getShiftSpec());
        // The strategy is looked up with a null first argument, a false flag and the same "4" code
        // that the RawPara below is built with.
        AbstractSplitTimeBucket splitStrategy = SplitStrategyFactory.getSplitStrategy(null, "4", false);
        RawPara rawPara = new RawPara(rosterDate, null, Collections.emptyList(), "4");
        rawPara.setTimeInterval(timeInterval);
        // The roster is derived from the shift spec together with the roster date turned into a
        // LocalDate, so both inputs shape the buckets produced.
        Roster roster = ShiftSwitchUtil.toRoster(timeInterval.getShiftSpec(),
                WTCDateUtils.toLocalDate(timeInterval.getRosterDate()));
        rawPara.setRoster(roster);
        // The context is created with a null argument for this call; the results keep the order in
        // which the strategy returns its buckets.
        List<TimeBucket> timeBuckets = splitStrategy.calculateForBillTrial(new TieContextStd(null), rawPara);

        // The capacity of 10 only sizes the list at the start, and it grows when there are more
        // buckets; no buckets gives an empty list.
        List<TimeIntervalResult> resultList = new ArrayList<>(10);
        for (TimeBucket timeBucket : timeBuckets) {
            TimeIntervalResult timeIntervalResult = new TimeIntervalResult();
            // Each result repeats the caller's date type, roster date and shift spec, so a result
            // can be matched to the interval it came from.
            timeIntervalResult.setDateType(timeInterval.getDateType());
            timeIntervalResult.setRosterDate(timeInterval.getRosterDate());
            timeIntervalResult.setShiftSpec(timeInterval.getShiftSpec());
            timeIntervalResult.setIntervalStartDate(WTCDateUtils.toDate(timeBucket.getStartTime()));
            timeIntervalResult.setIntervalEndDate(WTCDateUtils.toDate(timeBucket.getEndTime()));
            // Codes are read straight off the bucket's property and position, so every bucket must
            // carry both for the mapping to complete.
            timeIntervalResult.setShiftTimeBucketProperty(timeBucket.getShiftTimeBucketProperty().code);
            timeIntervalResult.setTimeBucketPosition(timeBucket.getTimeBucketPosition().code);
            logger.debug("StartTime={},EndTime={},ShiftTimeBucketProperty={},TimeBucketPosition={}",timeBucket.getStartTime(),
                    timeBucket.getEndTime(),timeBucket.getShiftTimeBucketProperty().code,timeBucket.getTimeBucketPosition().code);
            resultList.add(timeIntervalResult);
        }
        return resultList;

    }
}
