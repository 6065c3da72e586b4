// Stand-in for the task scheduler's part that runs one task shard.
package kd.wtc.wtbs.business.task.executor;

import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public abstract class WTCShardingAbleTask {

    private static final Log LOGGER = LogFactory.getLog(WTCShardingAbleTask.class);

    public abstract void execute(RequestContext requestContext, WTCTaskParam taskParam);

    protected boolean onBizCodeError(WTCTaskParam taskParam, Throwable throwable) {
        return false;
    }

    public void run(WTCTaskParam taskParam) {
        try {
            execute(RequestContext.get(), taskParam);
        } catch (RuntimeException exception) {
            if (!onBizCodeError(taskParam, exception)) {
                throw exception;
            }
        }
    }

    public static class WTCShardingTaskHelper {

        public static void reportProgress(Long subTaskId, int percent) {
            LOGGER.info("sub task {} progress {}%", subTaskId, percent);
        }
    }
}
