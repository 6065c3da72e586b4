/*
 * Supplies quota parameter initializers as an ordered list of groups.
 */
package kd.wtc.wtes.business.quota.engine;

import java.util.List;

import kd.wtc.wtes.business.quota.init.QuotaParamInitializer;

public interface IQuotaEngineConfig {

    List<List<QuotaParamInitializer>> getInitialises();
}
