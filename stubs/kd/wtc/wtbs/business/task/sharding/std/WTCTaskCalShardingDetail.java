// Stand-in for the task scheduler's detail of a shard: one person's att file.
package kd.wtc.wtbs.business.task.sharding.std;

public class WTCTaskCalShardingDetail {

    private Long attPersonId;
    private Long attFileBoId;

    public Long getAttPersonId() { return attPersonId; }
    public void setAttPersonId(Long attPersonId) { this.attPersonId = attPersonId; }
    public Long getAttFileBoId() { return attFileBoId; }
    public void setAttFileBoId(Long attFileBoId) { this.attFileBoId = attFileBoId; }
}
