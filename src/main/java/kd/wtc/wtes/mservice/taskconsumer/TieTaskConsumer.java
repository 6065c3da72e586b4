/*
 * Runs a sharded task by submitting its parameters synchronously to TieServiceImpl and then
 * marking progress at 100. When a business error occurs, onBizCodeError loads the "wtte_tie"
 * details for this main task and subtask that are still in ACCOUNTING. It sets each to FAIL with
 * the error message and saves them, raises the subtask's failed file and person counts, recomputes
 * its run counts and sets it to ERROR. Finally it saves the subtask and deletes its concurrency
 * control records.
 */
package kd.wtc.wtes.mservice.taskconsumer;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kd.bos.context.RequestContext;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.concurrencyctrl.TaskConcurrencyCtrlHelper;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtes.mservice.TieServiceImpl;
import kd.wtc.wtes.mservice.api.ITieService;

public class TieTaskConsumer extends WTCShardingAbleTask {

    @Override
    public void execute(RequestContext requestContext, WTCTaskParam taskParams) {
        final ITieService tieService = new TieServiceImpl();
        tieService.syncSubmitTieEngine(taskParams);
        // This is reached only when the synchronous engine submit returns normally; an exception
        // goes to the error handling instead.
        WTCShardingTaskHelper.reportProgress(taskParams.getTaskId(), 100);
    }

    @Override
    protected boolean onBizCodeError(final WTCTaskParam taskParam, final Throwable throwable) {
        final String errMsg = "Engine accident error:" + throwable.getMessage();
        final String calcStatusType = "wtte_tie";
        // The ACCOUNTING filter limits the update to details that were still being calculated when
        // the error happened.
        final QFilter countingStatus = new QFilter("taskdetailstate", "=", WTCTaskDetailStatus.ACCOUNTING.code);
        final List<WTCCalTaskDetailEntity> wtcCalTaskDetailEntities = WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId(calcStatusType, taskParam.getMainTaskId(), taskParam.getTaskId(), countingStatus);
        final HashSet<Long> attPersonIdSet = new HashSet<>();
        wtcCalTaskDetailEntities.forEach(detail -> {
            // Each detail adds its person to a set, so two failed files of one person raise the
            // failed person count by 1 and the failed file count by 2.
            attPersonIdSet.add(detail.getAttPersonId());
            detail.setExInfo(errMsg);
            detail.setTaskDetailState(WTCTaskDetailStatus.FAIL);
        });
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(wtcCalTaskDetailEntities, calcStatusType);
        final WTCCalSubTaskEntity subTask = WTCTaskServiceHelper.loadSubTaskById(taskParam.getTaskCategory(), taskParam.getTaskId());
        subTask.setFailedAttFile(subTask.getFailedAttFile() + wtcCalTaskDetailEntities.size());
        subTask.setFailedAttPerson(subTask.getFailedAttPerson() + attPersonIdSet.size());
        // Run totals are taken from succeeded plus the already increased failed totals, so this
        // order has to be kept.
        subTask.setRunAttFile(subTask.getSucceedAttFile() + subTask.getFailedAttFile());
        subTask.setRunAttPerson(subTask.getSucceedAttPerson() + subTask.getFailedAttPerson());
        subTask.setSubTaskStatus(WTCSubTaskStatus.ERROR);
        WTCTaskServiceHelper.updateTaskSub(taskParam.getTaskCategory(), subTask);
        // The concurrency control entries for this subtask are released once its ERROR status has
        // been saved.
        TaskConcurrencyCtrlHelper.getInstance().deleteBySubTaskIds(taskParam.getTaskCategory(), Collections.singletonList(taskParam.getTaskId()));
        return true;
    }
}
