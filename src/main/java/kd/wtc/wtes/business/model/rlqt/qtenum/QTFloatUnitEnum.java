/*
 * Units for use-date delays, parsed by QTUseConfig from the startfloatunit and endfloatunit
 * values.
 */
package kd.wtc.wtes.business.model.rlqt.qtenum;

public enum QTFloatUnitEnum {
    NATURAL_DAY, NATURAL_MONTH
}
