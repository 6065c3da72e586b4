/*
 * A typed view of a wtp_qtcycleset row's use-period settings: start and end anchors, delays with
 * their float units, and start and end limits. Each getter reads and converts the row value on
 * every call, with no defaults.
 */
package kd.wtc.wtes.business.model.rlqt;

import java.util.Map;

import kd.wtc.wtes.business.model.rlqt.qtenum.QTDateConfigTypeEnum;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;

public class QTUseConfig {

    private final Map<String, Object> row;

    public QTUseConfig(Map<String, Object> row) {
        this.row = row;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null. TieInitCycleSetForQuota builds this view only when usestartdate is present.
     */
    public QTDateConfigTypeEnum getUseStartDate() { return QTDateConfigTypeEnum.valueOf((String) row.get("usestartdate")); }
    public QTDateConfigTypeEnum getUseEndDate() { return QTDateConfigTypeEnum.valueOf((String) row.get("useenddate")); }
    public Boolean getStartDelay() { return (Boolean) row.get("startdelay"); }
    /**
     * The value is unboxed from an Integer, so a null or Long value throws.
     */
    public int getsDelay() { return (Integer) row.get("sdelay"); }
    public QTFloatUnitEnum getStartFloatUnit() { return QTFloatUnitEnum.valueOf((String) row.get("startfloatunit")); }
    public Boolean getEndDelay() { return (Boolean) row.get("enddelay"); }
    public int geteDelay() { return (Integer) row.get("edelay"); }
    public QTFloatUnitEnum getEndFloatUnit() { return QTFloatUnitEnum.valueOf((String) row.get("endfloatunit")); }
    /**
     * The value is unboxed from a Long. In Example's data, startlimit 900 equals the seeded
     * wtbd_refdate id.
     */
    public long getStartLimit() { return (Long) row.get("startlimit"); }
    public long getEndLimit() { return (Long) row.get("endlimit"); }
}
