// Stand-in for the platform's query filter: "=" and "in" tested against a row.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(Map<String, ?> row) {
        Object actual = row.get(property);
        if ("in".equals(cp)) {
            return ((Collection<?>) value).contains(actual);
        }
        // Operators besides "in" act as "=" here, unlike the platform's.
        return Objects.equals(value, actual);
    }
}
