// Stand-in for the quota engine: logs each request it receives and keeps it in REQUESTS.
package kd.wtc.wtes.business.quota.engine;

import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;

public class QuotaEngineServiceImpl implements QuotaEngineService {

    private static final Log LOGGER = LogFactory.getLog(QuotaEngineServiceImpl.class);
    public static final List<QuotaRequestStd> REQUESTS = new ArrayList<>();

    @Override
    public void submitSyncQuotaRequest(QuotaRequestStd request) {
        LOGGER.info("quota request: task {}, sub task {}, sharding {}, {} to {}, subjects {}", request.getTaskId(),
                request.getSubTaskId(), request.getShardingIndex(), request.getStartDate(), request.getEndDate(),
                request.getAttPlainSubject().size());
        REQUESTS.add(request);
    }
}
