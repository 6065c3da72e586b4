// Stand-in for the task scheduler's task detail: its values under their property names.
package kd.wtc.wtbs.business.caltask.common;

import java.util.HashMap;

import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;

public class WTCCalTaskDetailEntity extends HashMap<String, Object> {

    public Long getAttPersonId() { return (Long) get("attperson"); }
    public void setExInfo(String exInfo) { put("exinfo", exInfo); }
    public void setTaskDetailState(WTCTaskDetailStatus status) { put("taskdetailstate", status.code); }
}
