// Stand-in for the task scheduler's parameters of one task shard.
package kd.wtc.wtbs.business.task.executor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WTCTaskParam {

    private Long taskId;
    private Long mainTaskId;
    private int shardingIndex;
    private String taskVersion;
    private boolean trialTask;
    private Long creatorId;
    private String taskCategory;
    private List taskShardingDetails;
    private final Map<String, Object> params = new HashMap<>();

    public Long getTaskId() { return taskId; }
    public void setTaskId(Long taskId) { this.taskId = taskId; }
    public Long getMainTaskId() { return mainTaskId; }
    public void setMainTaskId(Long mainTaskId) { this.mainTaskId = mainTaskId; }
    public int getShardingIndex() { return shardingIndex; }
    public void setShardingIndex(int shardingIndex) { this.shardingIndex = shardingIndex; }
    public String getTaskVersion() { return taskVersion; }
    public void setTaskVersion(String taskVersion) { this.taskVersion = taskVersion; }
    public boolean isTrialTask() { return trialTask; }
    public void setTrialTask(boolean trialTask) { this.trialTask = trialTask; }
    public Long getCreatorId() { return creatorId; }
    public void setCreatorId(Long creatorId) { this.creatorId = creatorId; }
    public String getTaskCategory() { return taskCategory; }
    public void setTaskCategory(String taskCategory) { this.taskCategory = taskCategory; }
    public List getTaskShardingDetails() { return taskShardingDetails; }
    public void setTaskShardingDetails(List taskShardingDetails) { this.taskShardingDetails = taskShardingDetails; }
    public Object getParam(String key) { return params.get(key); }
    public void setParam(String key, Object value) { params.put(key, value); }
}
