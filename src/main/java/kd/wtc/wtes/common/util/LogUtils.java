/*
 * Writes a message at warning level to the given log.
 */
package kd.wtc.wtes.common.util;

import kd.bos.logging.Log;

public class LogUtils {

    public static void warning(Log log, String message) {
        log.warn(message);
    }
}
