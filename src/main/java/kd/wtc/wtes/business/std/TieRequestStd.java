/*
 * A mutable request bean for one engine run. It holds version and test flag, task and sub task ids
 * with a sharding index, and the start and end dates. It also holds a plan id, evaluation-detail
 * and auth flags, creation time and user, and the subjects, person ids and att file BO ids
 * covered. QuotaRequestStd extends it, and the date and id getters satisfy QuotaRequest.
 */
package kd.wtc.wtes.business.std;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import kd.wtc.wtbs.business.subject.AttPlainSubject;

public class TieRequestStd {

    private String version;
    private boolean test;
    private Long taskId;
    private Long subTaskId;
    /**
     * Defaults to 0 when unset.
     */
    private int shardingIndex;
    private LocalDate startDate;
    private LocalDate endDate;
    /**
     * Primitive, so an unset plan reads as 0.
     */
    private long planId;
    /**
     * Boxed, so it stays null until set, unlike the primitive flags.
     */
    private Boolean saveEvaluationDetail;
    /**
     * The only field with a non-default start value: auth checking is on unless
     * setCheckAuth(false) is called.
     */
    private boolean checkAuth = true;
    private LocalDateTime createTime;
    private Long createUserId;
    private List<AttPlainSubject> attPlainSubject;
    private List<Long> attPersonIds;
    /**
     * TieInitCycleSetForQuota reads this through QuotaRequest as its attfile filter. It is null
     * until set.
     */
    private List<Long> attFileBoIds;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public boolean isTest() { return test; }
    public void setTest(boolean test) { this.test = test; }
    public Long getTaskId() { return taskId; }
    public void setTaskId(Long taskId) { this.taskId = taskId; }
    public Long getSubTaskId() { return subTaskId; }
    public void setSubTaskId(Long subTaskId) { this.subTaskId = subTaskId; }
    public int getShardingIndex() { return shardingIndex; }
    public void setShardingIndex(int shardingIndex) { this.shardingIndex = shardingIndex; }
    public LocalDate getStartDate() { return startDate; }
    public void setStartDate(LocalDate startDate) { this.startDate = startDate; }
    public LocalDate getEndDate() { return endDate; }
    public void setEndDate(LocalDate endDate) { this.endDate = endDate; }
    public long getPlanId() { return planId; }
    public void setPlanId(long planId) { this.planId = planId; }
    public Boolean getSaveEvaluationDetail() { return saveEvaluationDetail; }
    public void setSaveEvaluationDetail(Boolean saveEvaluationDetail) { this.saveEvaluationDetail = saveEvaluationDetail; }
    public boolean isCheckAuth() { return checkAuth; }
    public void setCheckAuth(boolean checkAuth) { this.checkAuth = checkAuth; }
    public LocalDateTime getCreateTime() { return createTime; }
    public void setCreateTime(LocalDateTime createTime) { this.createTime = createTime; }
    public Long getCreateUserId() { return createUserId; }
    public void setCreateUserId(Long createUserId) { this.createUserId = createUserId; }
    public List<AttPlainSubject> getAttPlainSubject() { return attPlainSubject; }
    public void setAttPlainSubject(List<AttPlainSubject> attPlainSubject) { this.attPlainSubject = attPlainSubject; }
    public List<Long> getAttPersonIds() { return attPersonIds; }
    public void setAttPersonIds(List<Long> attPersonIds) { this.attPersonIds = attPersonIds; }
    public List<Long> getAttFileBoIds() { return attFileBoIds; }
    public void setAttFileBoIds(List<Long> attFileBoIds) { this.attFileBoIds = attFileBoIds; }
}
