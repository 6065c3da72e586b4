// Stand-in for the task scheduler's sub task with its counts.
package kd.wtc.wtbs.business.caltask.common;

import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;

public class WTCCalSubTaskEntity {

    private Long id;
    private int failedAttFile;
    private int failedAttPerson;
    private int runAttFile;
    private int runAttPerson;
    private int succeedAttFile;
    private int succeedAttPerson;
    private WTCSubTaskStatus subTaskStatus;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getFailedAttFile() { return failedAttFile; }
    public void setFailedAttFile(int failedAttFile) { this.failedAttFile = failedAttFile; }
    public int getFailedAttPerson() { return failedAttPerson; }
    public void setFailedAttPerson(int failedAttPerson) { this.failedAttPerson = failedAttPerson; }
    public int getRunAttFile() { return runAttFile; }
    public void setRunAttFile(int runAttFile) { this.runAttFile = runAttFile; }
    public int getRunAttPerson() { return runAttPerson; }
    public void setRunAttPerson(int runAttPerson) { this.runAttPerson = runAttPerson; }
    public int getSucceedAttFile() { return succeedAttFile; }
    public void setSucceedAttFile(int succeedAttFile) { this.succeedAttFile = succeedAttFile; }
    public int getSucceedAttPerson() { return succeedAttPerson; }
    public void setSucceedAttPerson(int succeedAttPerson) { this.succeedAttPerson = succeedAttPerson; }
    public WTCSubTaskStatus getSubTaskStatus() { return subTaskStatus; }
    public void setSubTaskStatus(WTCSubTaskStatus subTaskStatus) { this.subTaskStatus = subTaskStatus; }
}
