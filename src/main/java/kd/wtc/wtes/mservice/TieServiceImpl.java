/*
 * Turns two kinds of task input, an asynchronous dispatch request and a synchronous task parameter
 * set, into one TieRequestStd and hands it to a new TieEngineServiceImpl. Both builders copy the
 * version, the trial flag, the task and subtask ids, the sharding index, the start and end dates
 * as LocalDate in the system time zone, the plan id, the save-step flag, the creator and the
 * creation time. Both then call buildTaskSharding to fill in subjects, person ids and file ids.
 * submitTieEngine goes through submitTieRequest and syncSubmitTieEngine through
 * submitSyncTieRequest. Only the dispatch path sets the user id in the current RequestContext, and
 * only the task path reads checkAuth.
 */
package kd.wtc.wtes.mservice;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.KDDateUtils;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.subject.AttPlainSubject;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.WTCShardingTask;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.engine.TieEngineService;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.api.ITieService;

public class TieServiceImpl implements ITieService {

    private static final Log LOGGER = LogFactory.getLog(TieServiceImpl.class);

    @Override
    public void submitTieEngine(final WTCTaskDispatchRequest request) {
        LOGGER.debug("receive dispatch request：{}", request);
        final TieRequestStd tieRequestStd = getTieRequest(request);
        // A fresh engine instance is made on each call, and this service holds no state between
        // calls.
        final TieEngineService tieEngineService = new TieEngineServiceImpl();
        tieEngineService.submitTieRequest(tieRequestStd);
    }

    @Override
    public void syncSubmitTieEngine(final WTCTaskParam taskParams) {
        final TieRequestStd tieRequestByTask = getTieRequestByTask(taskParams);
        final TieEngineService tieEngineService = new TieEngineServiceImpl();
        tieEngineService.submitSyncTieRequest(tieRequestByTask);
    }

    private TieRequestStd getTieRequestByTask(final WTCTaskParam taskParams) {
        final TieRequestStd tieRequestStd = new TieRequestStd();
        tieRequestStd.setVersion(taskParams.getTaskVersion());
        tieRequestStd.setTest(taskParams.isTrialTask());
        // The parameter set's main task id becomes the request's task id and its own task id
        // becomes the subtask id, which mirrors how the dispatch path takes the subtask id from
        // the sharding task.
        tieRequestStd.setTaskId(taskParams.getMainTaskId());
        tieRequestStd.setSubTaskId(taskParams.getTaskId());
        tieRequestStd.setShardingIndex(taskParams.getShardingIndex());
        // Both dates are turned into text with String.valueOf and parsed with the pattern
        // "yyyy-MM-dd HH:mm:ss", so the parameters must be stored in that form.
        final Date startDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("startDate")),
                "yyyy-MM-dd HH:mm:ss");
        final Date endDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("endDate")),
                "yyyy-MM-dd HH:mm:ss");
        // Converting through the system time zone and then to LocalDate drops the time of day, so
        // the day is the one the system zone sees.
        tieRequestStd.setStartDate(startDate == null ? null :
                startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        tieRequestStd.setEndDate(endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        // A missing planId gives 0L. Otherwise its string form is parsed, so a stored 12 or "12"
        // both give 12L.
        tieRequestStd.setPlanId(taskParams.getParam("planId") == null ? 0L : Long.parseLong(taskParams.getParam("planId").toString()));
        // saveStep is cast straight to Boolean, so it must be a Boolean or absent; when absent,
        // null is passed on.
        tieRequestStd.setSaveEvaluationDetail((Boolean) taskParams.getParam("saveStep"));
        final Object checkAuth = taskParams.getParam("checkAuth");
        // checkAuth is set only when the parameter exists; otherwise the request keeps whatever
        // default it already holds.
        if (null != checkAuth) {
            tieRequestStd.setCheckAuth((Boolean) checkAuth);
        }
        tieRequestStd.setCreateTime(LocalDateTime.now());
        tieRequestStd.setCreateUserId(taskParams.getCreatorId());
        this.buildTaskSharding(tieRequestStd, taskParams.getTaskShardingDetails());
        return tieRequestStd;
    }

    /**
     * The raw list is cast to sharding details. Subjects keep one entry per detail in list order,
     * duplicates included, while person ids and file ids are deduplicated through sets. For
     * example, details (p1,f1) and (p1,f2) give two subjects, one person id and two file ids.
     */
    private void buildTaskSharding(final TieRequestStd tieRequestStd, final List taskShardingDetails) {
        final List<WTCTaskCalShardingDetail> shardingDetails = (List<WTCTaskCalShardingDetail>) taskShardingDetails;
        final Set<Long> personIds = shardingDetails.stream().map(shardingDetail -> shardingDetail.getAttPersonId())
                .collect(Collectors.toSet());
        final Set<Long> boIds = shardingDetails.stream().map(shardingDetail -> shardingDetail.getAttFileBoId())
                .collect(Collectors.toSet());
        tieRequestStd.setAttPlainSubject(shardingDetails.stream().map(this::buildAttSubject).collect(Collectors.toList()));
        tieRequestStd.setAttPersonIds(new ArrayList<>(personIds));
        tieRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
    }

    private TieRequestStd getTieRequest(final WTCTaskDispatchRequest request) {
        // The dispatch request's task request is cast to WTCTaskRequestStd, while the subtask id,
        // the index and the sharding details come from the sharding task.
        final WTCTaskRequestStd taskRequest = (WTCTaskRequestStd) request.getTaskRequest();
        final WTCShardingTask shardingTask = request.getShardingTask();
        final TieRequestStd tieRequestStd = new TieRequestStd();
        tieRequestStd.setVersion(taskRequest.getVersion());
        tieRequestStd.setTest(taskRequest.isTrial());
        tieRequestStd.setTaskId(taskRequest.getTaskId());
        tieRequestStd.setSubTaskId(shardingTask.getSubTaskId());
        tieRequestStd.setShardingIndex(shardingTask.getIndex());
        tieRequestStd.setStartDate(taskRequest.getStartDate() == null ? null :
                taskRequest.getStartDate().toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        tieRequestStd.setEndDate(taskRequest.getEndDate().toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        tieRequestStd.setSaveEvaluationDetail((Boolean) taskRequest.getParam("saveStep"));
        tieRequestStd.setPlanId(taskRequest.getParam("planId") == null ? 0L : Long.parseLong(taskRequest.getParam("planId").toString()));
        tieRequestStd.setCreateUserId(taskRequest.getCreatorId());
        // The creator id, written as a string, becomes the user id of the current request context,
        // so later work in this context runs as that user.
        RequestContext.get().setUserId(taskRequest.getCreatorId() + "");
        tieRequestStd.setCreateTime(LocalDateTime.now());
        this.buildTaskSharding(tieRequestStd, shardingTask.getTaskShardingDetails());
        return tieRequestStd;
    }

    /**
     * Builds one subject that pairs a detail's person id with its file id.
     */
    private AttPlainSubject buildAttSubject(final WTCTaskCalShardingDetail shardingDetail) {
        final AttPlainSubject subject = new AttPlainSubject();
        subject.setAttPersonId(shardingDetail.getAttPersonId());
        subject.setAttFileBoid(shardingDetail.getAttFileBoId());
        return subject;
    }
}
