/*
 * Hands out one shared split strategy whatever the context, split type or bill-trial flag.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import kd.wtc.wtes.business.std.chain.TieContextStd;

public class SplitStrategyFactory {

    /**
     * Overrides nothing, and one stateless instance serves every caller.
     */
    private static final AbstractSplitTimeBucket SHIFT_SPLIT = new AbstractSplitTimeBucket() {
    };

    public static AbstractSplitTimeBucket getSplitStrategy(TieContextStd context, String splitType, boolean billTrial) {
        return SHIFT_SPLIT;
    }
}
