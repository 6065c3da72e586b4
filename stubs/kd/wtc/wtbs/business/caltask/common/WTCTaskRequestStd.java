// Stand-in for the task scheduler's calculation task request.
package kd.wtc.wtbs.business.caltask.common;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WTCTaskRequestStd {

    private String version;
    private boolean trial;
    private Long taskId;
    private Date startDate;
    private Date endDate;
    private Long creatorId;
    private final Map<String, Object> params = new HashMap<>();

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public boolean isTrial() { return trial; }
    public void setTrial(boolean trial) { this.trial = trial; }
    public Long getTaskId() { return taskId; }
    public void setTaskId(Long taskId) { this.taskId = taskId; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public Long getCreatorId() { return creatorId; }
    public void setCreatorId(Long creatorId) { this.creatorId = creatorId; }
    public Object getParam(String key) { return params.get(key); }
    public void setParam(String key, Object value) { params.put(key, value); }
}
