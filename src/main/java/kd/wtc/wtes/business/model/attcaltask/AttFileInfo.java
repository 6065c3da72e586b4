/*
 * A bean for one att file's person, file BO id and validity dates, with setters only.
 * AttPersonRange holds a list of them.
 */
package kd.wtc.wtes.business.model.attcaltask;

import java.util.Date;

public class AttFileInfo {

    private Long personId;
    private Long attFileBaseBoId;
    private Date startDate;
    private Date endDate;

    public void setPersonId(Long personId) { this.personId = personId; }
    public void setAttFileBaseBoId(Long attFileBaseBoId) { this.attFileBaseBoId = attFileBaseBoId; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
}
