// Stand-in for the task scheduler's lock service: logs the release of a sub task's locks.
package kd.wtc.wtbs.business.task.concurrencyctrl;

import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class TaskConcurrencyCtrlHelper {

    private static final Log LOGGER = LogFactory.getLog(TaskConcurrencyCtrlHelper.class);
    private static final TaskConcurrencyCtrlHelper INSTANCE = new TaskConcurrencyCtrlHelper();

    public static TaskConcurrencyCtrlHelper getInstance() {
        return INSTANCE;
    }

    public void deleteBySubTaskIds(String category, List<Long> subTaskIds) {
        LOGGER.info("{} locks released for sub tasks {}", category, subTaskIds);
    }
}
