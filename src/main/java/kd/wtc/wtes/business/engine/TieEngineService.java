/*
 * Two entry points that accept a TieRequestStd, the second named as the synchronous one.
 */
package kd.wtc.wtes.business.engine;

import kd.wtc.wtes.business.std.TieRequestStd;

public interface TieEngineService {

    void submitTieRequest(TieRequestStd request);

    void submitSyncTieRequest(TieRequestStd request);
}
