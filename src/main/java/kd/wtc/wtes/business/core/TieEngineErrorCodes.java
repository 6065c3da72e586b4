/*
 * Supplies localized engine error text; the one message says no parameter initializer is
 * configured.
 */
package kd.wtc.wtes.business.core;

import kd.bos.dataentity.resource.ResManager;

public class TieEngineErrorCodes {

    public static String getNonParamInitializer() {
        return ResManager.loadKDString("未配置参数初始化器。", "TieEngineErrorCodes_0", "wtc-wtes-business");
    }
}
