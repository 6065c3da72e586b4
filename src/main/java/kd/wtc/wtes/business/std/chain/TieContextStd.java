/*
 * Wraps a TieRequestStd; SplitStrategyFactory and AbstractSplitTimeBucket take it as a parameter.
 */
package kd.wtc.wtes.business.std.chain;

import kd.wtc.wtes.business.std.TieRequestStd;

public class TieContextStd {

    private final TieRequestStd request;

    public TieContextStd(TieRequestStd request) {
        this.request = request;
    }
}
