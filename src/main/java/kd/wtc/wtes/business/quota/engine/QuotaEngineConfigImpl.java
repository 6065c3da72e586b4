/*
 * The default configuration, with two initializer groups: att file and att person info first, then
 * cycle sets.
 */
package kd.wtc.wtes.business.quota.engine;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kd.wtc.wtes.business.quota.init.QuotaParamInitializer;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;
import kd.wtc.wtes.business.quota.init.TieInitializerAttFileForQuota;
import kd.wtc.wtes.business.quota.init.TieInitializerAttPersonInfoForQuota;

public class QuotaEngineConfigImpl implements IQuotaEngineConfig {

    /**
     * One shared instance; it holds no state.
     */
    public static final IQuotaEngineConfig DEFAULT = new QuotaEngineConfigImpl();

    @Override
    public List<List<QuotaParamInitializer>> getInitialises() {
        // Builds new initializer instances on every call, so setLoadBill on a returned
        // TieInitCycleSetForQuota does not carry over. The lists are fixed-size.
        return Arrays.asList(
                Arrays.asList(new TieInitializerAttFileForQuota(), new TieInitializerAttPersonInfoForQuota()),
                Collections.singletonList(new TieInitCycleSetForQuota()));
    }
}
