/*
 * An immutable bundle for one att file and quota type: the overlapping cycle periods, the use
 * config, and the enjoy and usable item ids.
 */
package kd.wtc.wtes.business.quota.model;

import java.util.List;

import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;

public class QuotaCycInfo {

    private final List<CircleRestVo> restVos;
    /**
     * Null when the cycle set row had no usestartdate.
     */
    private final QTUseConfig qtUseConfig;
    /**
     * Read as Longs from enjoyitem and usableitem, which are 801 and 802 in Example's data.
     */
    private final Long enjoyAttItem;
    private final Long usableAttItem;

    public QuotaCycInfo(List<CircleRestVo> restVos, QTUseConfig qtUseConfig, Long enjoyAttItem, Long usableAttItem) {
        this.restVos = restVos;
        this.qtUseConfig = qtUseConfig;
        this.enjoyAttItem = enjoyAttItem;
        this.usableAttItem = usableAttItem;
    }

    public List<CircleRestVo> getRestVos() { return restVos; }
    public QTUseConfig getQtUseConfig() { return qtUseConfig; }
    public Long getEnjoyAttItem() { return enjoyAttItem; }
    public Long getUsableAttItem() { return usableAttItem; }
}
