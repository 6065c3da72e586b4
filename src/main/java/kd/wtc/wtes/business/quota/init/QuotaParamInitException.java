/*
 * A checked exception that QuotaParamInitializer.init may throw. It has no message or fields of
 * its own.
 */
package kd.wtc.wtes.business.quota.init;

public class QuotaParamInitException extends Exception {
}
