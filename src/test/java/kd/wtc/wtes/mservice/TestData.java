/*
 * Test helpers: date parses yyyy-MM-dd to local midnight, row builds a map from alternating keys
 * and values, and logOf captures System.err during a job.
 */
package kd.wtc.wtes.mservice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class TestData {

    static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new HashMap<>();
        // Needs String keys in pairs; an odd count throws, a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    static String logOf(Runnable job) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            job.run();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }
}
