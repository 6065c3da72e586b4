/*
 * One loading step of the quota engine. category returns a tag such as ATT_FILE.
 */
package kd.wtc.wtes.business.quota.init;

public interface QuotaParamInitializer {

    String category();

    QuotaInitParamResult init(QuotaInitParamRequest request) throws QuotaParamInitException;
}
