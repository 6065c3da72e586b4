// Stand-in for the attendance engine: logs each request it receives and keeps it in REQUESTS.
package kd.wtc.wtes.business.engine;

import java.util.ArrayList;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtes.business.std.TieRequestStd;

public class TieEngineServiceImpl implements TieEngineService {

    private static final Log LOGGER = LogFactory.getLog(TieEngineServiceImpl.class);
    public static final List<TieRequestStd> REQUESTS = new ArrayList<>();

    @Override
    public void submitTieRequest(TieRequestStd request) {
        submitSyncTieRequest(request);
    }

    @Override
    public void submitSyncTieRequest(TieRequestStd request) {
        LOGGER.info("tie request: task {}, sub task {}, sharding {}, {} to {}, subjects {}", request.getTaskId(),
                request.getSubTaskId(), request.getShardingIndex(), request.getStartDate(), request.getEndDate(),
                request.getAttPlainSubject().size());
        REQUESTS.add(request);
    }
}
