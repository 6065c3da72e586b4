// Stand-in for the task scheduler's shard of a task.
package kd.wtc.wtbs.business.task.sharding;

import java.util.List;

public class WTCShardingTask {

    private Long subTaskId;
    private int index;
    private List taskShardingDetails;

    public Long getSubTaskId() { return subTaskId; }
    public void setSubTaskId(Long subTaskId) { this.subTaskId = subTaskId; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public List getTaskShardingDetails() { return taskShardingDetails; }
    public void setTaskShardingDetails(List taskShardingDetails) { this.taskShardingDetails = taskShardingDetails; }
}
