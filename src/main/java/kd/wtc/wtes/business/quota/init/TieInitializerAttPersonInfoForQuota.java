/*
 * Loads the wtp_attendperson rows of the request's persons into an AttendPersonData under category
 * ATT_PERINFO.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtes.business.model.attendperson.AttendPersonData;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;

public class TieInitializerAttPersonInfoForQuota implements QuotaParamInitializer {

    @Override
    public String category() {
        return "ATT_PERINFO";
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        // Filters by person only, so every dated row is loaded. AttendPersonData later picks the
        // row for a given date.
        QFilter persons = new QFilter("attperson", "in", request.getAttPersonIds());
        return new QuotaInitParamResult(new AttendPersonData(QueryServiceHelper.query("wtp_attendperson", persons)
                .stream().map(AttendPersonModel::new).collect(Collectors.toList())));
    }
}
