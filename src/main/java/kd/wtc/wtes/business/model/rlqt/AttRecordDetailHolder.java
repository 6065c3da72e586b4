/*
 * Wraps the cycle-set map built by TieInitCycleSetForQuota, keyed attfile_qttype such as "11_8",
 * and returns it as is.
 */
package kd.wtc.wtes.business.model.rlqt;

import java.util.Map;

import kd.wtc.wtes.business.quota.model.QuotaCycInfo;

public class AttRecordDetailHolder {

    private final Map<String, QuotaCycInfo> cycSetMap;

    public AttRecordDetailHolder(Map<String, QuotaCycInfo> cycSetMap) {
        this.cycSetMap = cycSetMap;
    }

    public Map<String, QuotaCycInfo> getCycSetMap() {
        return cycSetMap;
    }
}
