/*
 * Loads quota cycle settings for the request's att files and registered quota types, and packs
 * them into an AttRecordDetailHolder. It queries wtp_qtcycleset rows first. Next it loads the
 * wtp_cycleperiod rows of those cycle sets that overlap the request's date range, grouped per
 * cycle set as CircleRestVo lists. Each cycle set row then becomes a QuotaCycInfo keyed by att
 * file and quota type, and the holder is returned under category QT_ATT_RECORD_DETAIL.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.model.rlqt.AttRecordDetailHolder;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;
import kd.wtc.wtes.business.quota.service.QuotaRequest;

public class TieInitCycleSetForQuota implements QuotaParamInitializer {

    private boolean loadBill = true;

    public void setLoadBill(boolean loadBill) {
        this.loadBill = loadBill;
    }

    @Override
    public String category() {
        return "QT_ATT_RECORD_DETAIL";
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        QuotaRequest quotaRequest = request.getQuotaRequest();
        Map<String, QuotaCycInfo> cycSetMap = new HashMap<>();
        // File ids and type ids come from the QuotaRequest, not from the request's person ids.
        // Both filters apply together.
        List<Map<String, Object>> cycleSets = QueryServiceHelper.query("wtp_qtcycleset",
                new QFilter("attfile", "in", quotaRequest.getAttFileBoIds()),
                new QFilter("qttype", "in", quotaRequest.getRegQtTypeIds()));
        // Keeps a period when it starts on or before the range end and ends on or after the range
        // start. A 2024 period is kept for the range 2024-03-01 to 2024-03-31, but one ending
        // 2024-02-29 is dropped. groupingBy throws on a period whose cycset is null.
        Map<Long, List<CircleRestVo>> restVosByCycSet = QueryServiceHelper.query("wtp_cycleperiod",
                        new QFilter("cycset", "in", cycleSets.stream().map(row -> row.get("cycset")).collect(Collectors.toSet())))
                .stream()
                .filter(period -> !WTCDateUtils.toLocalDate((Date) period.get("startdate")).isAfter(request.getEndDate())
                        && !WTCDateUtils.toLocalDate((Date) period.get("enddate")).isBefore(request.getStartDate()))
                .map(this::toRestVo).collect(Collectors.groupingBy(CircleRestVo::getCycSetId));
        for (Map<String, Object> row : cycleSets) {
            // A cycle set with no overlapping period gets an empty list, never null.
            List<CircleRestVo> restVos = restVosByCycSet.getOrDefault(row.get("cycset"), Collections.emptyList());
            // The use config is null when usestartdate is missing. The other use fields are read
            // only later, through QTUseConfig.
            QTUseConfig useConfig = row.get("usestartdate") == null ? null : new QTUseConfig(row);
            // Example: attfile 11 with qttype 8 gives key "11_8". A second row with the same file
            // and type replaces the first.
            cycSetMap.put(row.get("attfile") + "_" + row.get("qttype"),
                    new QuotaCycInfo(restVos, useConfig, (Long) row.get("enjoyitem"), (Long) row.get("usableitem")));
        }
        return new QuotaInitParamResult(new AttRecordDetailHolder(cycSetMap));
    }

    /**
     * The casts need cycset as a Long, index as an Integer and the dates as Dates.
     */
    private CircleRestVo toRestVo(Map<String, Object> period) {
        CircleRestVo vo = new CircleRestVo();
        vo.setCycSetId((Long) period.get("cycset"));
        vo.setIndex((Integer) period.get("index"));
        vo.setStartDate((Date) period.get("startdate"));
        vo.setEndDate((Date) period.get("enddate"));
        vo.setAssignDate((Date) period.get("assigndate"));
        return vo;
    }
}
