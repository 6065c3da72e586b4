/*
 * Wraps one initializer's output. hasParams is true for any non-null data, even an empty holder.
 */
package kd.wtc.wtes.business.quota.init;

public class QuotaInitParamResult {

    private final Object initData;

    public QuotaInitParamResult(Object initData) {
        this.initData = initData;
    }

    public Object getInitData() {
        return initData;
    }

    public boolean hasParams() {
        return initData != null;
    }
}
