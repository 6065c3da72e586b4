/*
 * Loads the att file rows of the request's persons, wrapped as AttFileModel objects in an
 * AttFileCabinet under category ATT_FILE.
 */
package kd.wtc.wtes.business.quota.init;

import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtes.business.model.AttFileCabinet;
import kd.wtc.wtes.business.model.AttFileModel;

public class TieInitializerAttFileForQuota implements QuotaParamInitializer {

    @Override
    public String category() {
        return "ATT_FILE";
    }

    @Override
    public QuotaInitParamResult init(QuotaInitParamRequest request) {
        // Filters by person, not by date, so every file version of each person is loaded.
        // AttFileCabinet later picks the version for a given date.
        QFilter persons = new QFilter("attperson", "in", request.getAttPersonIds());
        return new QuotaInitParamResult(new AttFileCabinet(QueryServiceHelper.query("wtp_attfilebase", persons)
                .stream().map(AttFileModel::new).collect(Collectors.toList())));
    }
}
