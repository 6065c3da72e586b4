// Stand-in for the base module's assertions.
package kd.wtc.wtbs.common.util;

public class WTCAssert {

    public static void nonNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
