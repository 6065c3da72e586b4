/*
 * The quota version of TieRequestStd. It inherits the dates and the person and file ids
 * QuotaRequest needs, and adds a plan id, regular and dy quota type ids, an account mode, a
 * computing bill id and extra attributes.
 */
package kd.wtc.wtes.business.quota.std;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtes.business.quota.service.QuotaRequest;
import kd.wtc.wtes.business.std.TieRequestStd;

public class QuotaRequestStd extends TieRequestStd implements QuotaRequest {

    /**
     * Primitive, so it reads 0 until set. It is separate from the inherited planId.
     */
    private long tiePlanId;
    /**
     * Feeds the qttype filter in TieInitCycleSetForQuota, and is null until set.
     */
    private List<Long> regQtTypeIds;
    private List<Long> dyQtTypeIds;
    private String accountMode;
    private Long computingBillId;
    /**
     * Filled only through setExtAttribute; a repeated key keeps its later value.
     */
    private final Map<String, Object> extAttributes = new HashMap<>();

    public long getTiePlanId() { return tiePlanId; }
    public void setTiePlanId(long tiePlanId) { this.tiePlanId = tiePlanId; }
    public List<Long> getRegQtTypeIds() { return regQtTypeIds; }
    public void setRegQtTypeIds(List<Long> regQtTypeIds) { this.regQtTypeIds = regQtTypeIds; }
    public List<Long> getDyQtTypeIds() { return dyQtTypeIds; }
    public void setDyQtTypeIds(List<Long> dyQtTypeIds) { this.dyQtTypeIds = dyQtTypeIds; }
    public String getAccountMode() { return accountMode; }
    public void setAccountMode(String accountMode) { this.accountMode = accountMode; }
    public Long getComputingBillId() { return computingBillId; }
    public void setComputingBillId(Long computingBillId) { this.computingBillId = computingBillId; }
    public void setExtAttribute(String key, Object value) { extAttributes.put(key, value); }
}
