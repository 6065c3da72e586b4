/*
 * Anchors for quota use dates, parsed by QTUseConfig from the usestartdate and useenddate values.
 */
package kd.wtc.wtes.business.model.rlqt.qtenum;

public enum QTDateConfigTypeEnum {
    QT_DATE_START, QT_DATE_END
}
