/*
 * Carries the roster that AbstractSplitTimeBucket splits into buckets, plus a time interval set
 * separately.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtes.business.model.Roster;

public class RawPara {

    private Roster roster;
    private TimeInterval timeInterval;

    /**
     * Of the constructor arguments, only the roster is stored.
     */
    public RawPara(Date date, Roster roster, List<?> punchCards, String splitType) {
        this.roster = roster;
    }

    public Roster getRoster() { return roster; }
    public void setRoster(Roster roster) { this.roster = roster; }
    public void setTimeInterval(TimeInterval timeInterval) { this.timeInterval = timeInterval; }
}
