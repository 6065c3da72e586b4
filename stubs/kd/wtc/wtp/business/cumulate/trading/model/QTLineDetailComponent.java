// Stand-in for the quota module's quota line, filled before it is inserted.
package kd.wtc.wtp.business.cumulate.trading.model;

import java.util.Date;

public class QTLineDetailComponent {

    private Long attPersonId;
    private Long attFileBoId;
    private Long qtTypeId;
    private Date genStartDate;
    private Date genEndDate;
    private Date useStartDate;
    private Date useEndDate;
    private Date minCycStartDate;
    private Date maxCycEndDate;
    private Date assignDate;
    private Long pCycleId;
    private int periodNum;
    private Long ownValueItemId;
    private Long usableValueItemId;
    private String errorCode;
    private String errMsg;

    public Long getAttPersonId() { return attPersonId; }
    public void setAttPersonId(Long attPersonId) { this.attPersonId = attPersonId; }
    public Long getAttFileBoId() { return attFileBoId; }
    public void setAttFileBoId(Long attFileBoId) { this.attFileBoId = attFileBoId; }
    public Long getQtTypeId() { return qtTypeId; }
    public void setQtTypeId(Long qtTypeId) { this.qtTypeId = qtTypeId; }
    public Date getGenStartDate() { return genStartDate; }
    public void setGenStartDate(Date genStartDate) { this.genStartDate = genStartDate; }
    public Date getGenEndDate() { return genEndDate; }
    public void setGenEndDate(Date genEndDate) { this.genEndDate = genEndDate; }
    public Date getUseStartDate() { return useStartDate; }
    public void setUseStartDate(Date useStartDate) { this.useStartDate = useStartDate; }
    public Date getUseEndDate() { return useEndDate; }
    public void setUseEndDate(Date useEndDate) { this.useEndDate = useEndDate; }
    public Date getMinCycStartDate() { return minCycStartDate; }
    public void setMinCycStartDate(Date minCycStartDate) { this.minCycStartDate = minCycStartDate; }
    public Date getMaxCycEndDate() { return maxCycEndDate; }
    public void setMaxCycEndDate(Date maxCycEndDate) { this.maxCycEndDate = maxCycEndDate; }
    public Date getAssignDate() { return assignDate; }
    public void setAssignDate(Date assignDate) { this.assignDate = assignDate; }
    public Long getpCycleId() { return pCycleId; }
    public void setpCycleId(Long pCycleId) { this.pCycleId = pCycleId; }
    public int getPeriodNum() { return periodNum; }
    public void setPeriodNum(int periodNum) { this.periodNum = periodNum; }
    public Long getOwnValueItemId() { return ownValueItemId; }
    public void setOwnValueItemId(Long ownValueItemId) { this.ownValueItemId = ownValueItemId; }
    public Long getUsableValueItemId() { return usableValueItemId; }
    public void setUsableValueItemId(Long usableValueItemId) { this.usableValueItemId = usableValueItemId; }
    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
}
