// Stand-in for the base module's period of a quota cycle.
package kd.wtc.wtbs.business.model;

import java.util.Date;

public class CircleRestVo {

    private Date startDate;
    private Date endDate;
    private Date assignDate;
    private Long cycSetId;
    private int index;

    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public Date getAssignDate() { return assignDate; }
    public void setAssignDate(Date assignDate) { this.assignDate = assignDate; }
    public Long getCycSetId() { return cycSetId; }
    public void setCycSetId(Long cycSetId) { this.cycSetId = cycSetId; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
