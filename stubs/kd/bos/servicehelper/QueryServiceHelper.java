// Stand-in for the platform's database: rows held in memory per entity.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {

    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();

    /**
     * Returns stored maps, not copies; the platform reads fresh rows from its database.
     */
    public static List<Map<String, Object>> query(String entityName, QFilter... filters) {
        return TABLES.getOrDefault(entityName, new ArrayList<>()).stream()
                .filter(row -> Stream.of(filters).allMatch(filter -> filter.test(row)))
                .collect(Collectors.toList());
    }

    public static void save(String entityName, Map<String, Object> row) {
        TABLES.computeIfAbsent(entityName, name -> new ArrayList<>()).add(row);
    }
}
