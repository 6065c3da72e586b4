/*
 * A mutable bean for one attended person over a date span. It holds the person id, a base file BO
 * id, the span's start and end, a set of file BO ids and the per-file AttFileInfo entries.
 * QuotaInitParamRequest carries a list of these alongside the plain person ids.
 */
package kd.wtc.wtes.business.model.attcaltask;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class AttPersonRange {

    private Long personId;
    private Long attFileBaseBoId;
    private Date startDate;
    private Date endDate;
    /**
     * The field is a Set, so a file BO id added twice is kept once.
     */
    private Set<Long> attFileBoIdList;
    private List<AttFileInfo> attFileInfoList;

    public Long getPersonId() { return personId; }
    public void setPersonId(Long personId) { this.personId = personId; }
    public void setAttFileBaseBoId(Long attFileBaseBoId) { this.attFileBaseBoId = attFileBaseBoId; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public Set<Long> getAttFileBoIdList() { return attFileBoIdList; }
    public void setAttFileBoIdList(Set<Long> attFileBoIdList) { this.attFileBoIdList = attFileBoIdList; }
    public List<AttFileInfo> getAttFileInfoList() { return attFileInfoList; }
    public void setAttFileInfoList(List<AttFileInfo> attFileInfoList) { this.attFileInfoList = attFileInfoList; }
}
