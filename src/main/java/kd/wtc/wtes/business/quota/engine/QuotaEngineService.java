/*
 * Single entry point that accepts a QuotaRequestStd, named as synchronous.
 */
package kd.wtc.wtes.business.quota.engine;

import kd.wtc.wtes.business.quota.std.QuotaRequestStd;

public interface QuotaEngineService {

    void submitSyncQuotaRequest(QuotaRequestStd request);
}
