// Stand-in for the base module's rostered day to split: its date, shift spec and date type.
package kd.wtc.wtbs.common.model;

import java.util.Date;

public class TimeInterval {

    private Date rosterDate;
    private String shiftSpec;
    private String dateType;

    public Date getRosterDate() { return rosterDate; }
    public void setRosterDate(Date rosterDate) { this.rosterDate = rosterDate; }
    public String getShiftSpec() { return shiftSpec; }
    public void setShiftSpec(String shiftSpec) { this.shiftSpec = shiftSpec; }
    public String getDateType() { return dateType; }
    public void setDateType(String dateType) { this.dateType = dateType; }
}
