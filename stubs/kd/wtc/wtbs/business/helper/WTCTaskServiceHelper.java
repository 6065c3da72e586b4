// Stand-in for the task scheduler's task tables: details and sub tasks held in memory per category.
package kd.wtc.wtbs.business.helper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;

public class WTCTaskServiceHelper {

    private static final Map<String, Map<String, WTCCalTaskDetailEntity>> DETAILS = new HashMap<>();
    private static final Map<String, Map<Long, WTCCalSubTaskEntity>> SUB_TASKS = new HashMap<>();

    public static List<WTCCalTaskDetailEntity> batchLoadTaskDetailByTaskIdAndSubTaskId(String category, Long mainTaskId,
                                                                                       Long subTaskId, QFilter filter) {
        return DETAILS.getOrDefault(category, new HashMap<>()).values().stream()
                .filter(detail -> Objects.equals(detail.get("taskid"), mainTaskId)
                        && Objects.equals(detail.get("subtaskid"), subTaskId) && filter.test(detail))
                .map(detail -> {
                    WTCCalTaskDetailEntity copy = new WTCCalTaskDetailEntity();
                    copy.putAll(detail);
                    return copy;
                })
                .collect(Collectors.toList());
    }

    public static void batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(List<WTCCalTaskDetailEntity> details,
                                                                          String category) {
        Map<String, WTCCalTaskDetailEntity> table = DETAILS.computeIfAbsent(category, key -> new HashMap<>());
        details.forEach(detail -> table.merge(detail.get("subtaskid") + "_" + detail.get("attfile"), detail,
                (stored, update) -> {
                    stored.putAll(update);
                    return stored;
                }));
    }

    public static WTCCalSubTaskEntity loadSubTaskById(String category, Long id) {
        // Returns the very object given to updateTaskSub, so later edits to it show here; the
        // platform loads a new entity from its tables.
        return SUB_TASKS.getOrDefault(category, new HashMap<>()).get(id);
    }

    public static void updateTaskSub(String category, WTCCalSubTaskEntity subTask) {
        SUB_TASKS.computeIfAbsent(category, key -> new HashMap<>()).put(subTask.getId(), subTask);
    }
}
