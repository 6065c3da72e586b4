/*
 * The input given to each QuotaParamInitializer. It holds the person ids, the date range, the
 * originating QuotaRequest and the person ranges, plus two maps that are filled as the run goes
 * on.
 */
package kd.wtc.wtes.business.quota.init;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtes.business.model.attcaltask.AttPersonRange;
import kd.wtc.wtes.business.quota.service.QuotaRequest;

public class QuotaInitParamRequest {

    /**
     * The att file and attend-person initializers filter on these ids. TieInitCycleSetForQuota
     * instead takes file and quota type ids from the QuotaRequest.
     */
    private final List<Long> attPersonIds;
    private final LocalDate startDate;
    private final LocalDate endDate;
    private final QuotaRequest quotaRequest;
    private final List<AttPersonRange> attPersonRanges;
    /**
     * putInitParams merges with putAll, so a key put twice keeps the later value.
     */
    private final Map<String, Object> initParams = new HashMap<>();
    private final Map<String, Object> extAttributes = new HashMap<>();

    /**
     * Keeps the references passed in and does no validation.
     */
    public QuotaInitParamRequest(List<Long> attPersonIds, LocalDate startDate, LocalDate endDate,
                                 QuotaRequest quotaRequest, List<AttPersonRange> attPersonRanges) {
        this.attPersonIds = attPersonIds;
        this.startDate = startDate;
        this.endDate = endDate;
        this.quotaRequest = quotaRequest;
        this.attPersonRanges = attPersonRanges;
    }

    public List<Long> getAttPersonIds() { return attPersonIds; }
    public LocalDate getStartDate() { return startDate; }
    public LocalDate getEndDate() { return endDate; }
    public QuotaRequest getQuotaRequest() { return quotaRequest; }
    public void putInitParams(Map<String, Object> params) { initParams.putAll(params); }
    public void setExtAttribute(String key, Object value) { extAttributes.put(key, value); }
}
