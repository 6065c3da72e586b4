// Stand-in for the task scheduler's dispatch request of one shard.
package kd.wtc.wtbs.business.task.dispatch;

import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.task.sharding.WTCShardingTask;

public class WTCTaskDispatchRequest {

    private WTCTaskRequestStd taskRequest;
    private WTCShardingTask shardingTask;

    public WTCTaskRequestStd getTaskRequest() { return taskRequest; }
    public void setTaskRequest(WTCTaskRequestStd taskRequest) { this.taskRequest = taskRequest; }
    public WTCShardingTask getShardingTask() { return shardingTask; }
    public void setShardingTask(WTCShardingTask shardingTask) { this.shardingTask = shardingTask; }
}
