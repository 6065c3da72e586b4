/*
 * Declares one call splitting a TimeInterval into a list of TimeIntervalResult pieces.
 */
package kd.wtc.wtes.mservice.api;

import java.util.List;

import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;

public interface IShiftSplitService {

    List<TimeIntervalResult> shiftSplitSimple(TimeInterval timeInterval);
}
