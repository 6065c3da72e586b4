/*
 * Drives the task entry points and checks what reaches the engines, read as the last element of
 * the static REQUESTS list on TieEngineServiceImpl or QuotaEngineServiceImpl.
 * TieServiceImpl.submitTieEngine takes a dispatch request; TieTaskConsumer and QtTieTaskConsumer
 * take a WTCTaskParam whose dates and ids arrive as text params. Failure cases seed a sub task and
 * details through WTCTaskServiceHelper, run a consumer with a bad param, then check the details,
 * sub task counts and status, and the log logOf captures.
 */
package kd.wtc.wtes.mservice;

import static kd.wtc.wtes.mservice.TestData.date;
import static kd.wtc.wtes.mservice.TestData.logOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.bos.orm.query.QFilter;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCSubTaskStatus;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.executor.WTCShardingAbleTask;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.WTCShardingTask;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.taskconsumer.QtTieTaskConsumer;
import kd.wtc.wtes.mservice.taskconsumer.TieTaskConsumer;

public class TaskJobsTest {

    private static final String ACCOUNTING = WTCTaskDetailStatus.ACCOUNTING.code;
    private static final String FAIL = WTCTaskDetailStatus.FAIL.code;

    /**
     * Two shard details for person 1 with att files 11 and 12, so engines should see one person id
     * and two file ids.
     */
    private static List<WTCTaskCalShardingDetail> shardingDetails() {
        List<WTCTaskCalShardingDetail> details = Arrays.asList(new WTCTaskCalShardingDetail(), new WTCTaskCalShardingDetail());
        for (int i = 0; i < 2; i++) {
            details.get(i).setAttPersonId(1L);
            details.get(i).setAttFileBoId(11L + i);
        }
        return details;
    }

    /**
     * Trial becomes isTest, sub task id and index come from the sharding task, Date bounds become
     * LocalDate, saveStep becomes the evaluation-detail flag, no plan gives plan id 0, and
     * subjects keep shard order, so the second has file 12.
     */
    @Test
    public void dispatchedShardReachesTheEngine() throws Exception {
        WTCTaskRequestStd taskRequest = new WTCTaskRequestStd();
        taskRequest.setVersion("V3");
        taskRequest.setTrial(true);
        taskRequest.setTaskId(100L);
        taskRequest.setStartDate(date("2024-03-01"));
        taskRequest.setEndDate(date("2024-03-31"));
        taskRequest.setCreatorId(42L);
        taskRequest.setParam("saveStep", true);
        WTCShardingTask shardingTask = new WTCShardingTask();
        shardingTask.setSubTaskId(101L);
        shardingTask.setIndex(2);
        shardingTask.setTaskShardingDetails(shardingDetails());
        WTCTaskDispatchRequest request = new WTCTaskDispatchRequest();
        request.setTaskRequest(taskRequest);
        request.setShardingTask(shardingTask);

        new TieServiceImpl().submitTieEngine(request);

        TieRequestStd received = TieEngineServiceImpl.REQUESTS.get(TieEngineServiceImpl.REQUESTS.size() - 1);
        assertEquals(Arrays.asList("V3", true, 100L, 101L, 2, LocalDate.of(2024, 3, 1), LocalDate.of(2024, 3, 31), true, 0L, 42L, 12L),
                Arrays.asList(received.getVersion(), received.isTest(), received.getTaskId(), received.getSubTaskId(),
                        received.getShardingIndex(), received.getStartDate(), received.getEndDate(), received.getSaveEvaluationDetail(),
                        received.getPlanId(), received.getCreateUserId(), received.getAttPlainSubject().get(1).getAttFileBoid()));
        assertNotNull(received.getCreateTime());
        assertEquals(2, received.getAttPlainSubject().size());
        assertEquals(Arrays.asList(1L), received.getAttPersonIds());
        assertEquals(new HashSet<>(Arrays.asList(11L, 12L)), new HashSet<>(received.getAttFileBoIds()));
        // Submitting also sets the thread's RequestContext user to the creator id as text.
        assertEquals("42", RequestContext.get().getUserId());
    }

    /**
     * Main task 200, shard index 1 and these text dates are shared by every consumer test; only
     * category and sub task id differ.
     */
    private static WTCTaskParam taskParam(String category, Long subTaskId) {
        WTCTaskParam param = new WTCTaskParam();
        param.setTaskCategory(category);
        param.setMainTaskId(200L);
        param.setTaskId(subTaskId);
        param.setShardingIndex(1);
        param.setTaskVersion("V1");
        param.setCreatorId(42L);
        param.setParam("startDate", "2024-03-01 00:00:00");
        param.setParam("endDate", "2024-03-31 00:00:00");
        param.setParam("checkAuth", false);
        param.setTaskShardingDetails(shardingDetails());
        return param;
    }

    /**
     * Task id is the main task id 200, the end date text parses to 2024-03-31, and full progress
     * for sub task 201 is logged.
     */
    @Test
    public void tieConsumerSubmitsTheShardAndReportsProgress() {
        String log = logOf(() -> new TieTaskConsumer().run(taskParam("wtte_tie", 201L)));

        TieRequestStd received = TieEngineServiceImpl.REQUESTS.get(TieEngineServiceImpl.REQUESTS.size() - 1);
        assertEquals(Arrays.asList(200L, 201L, LocalDate.of(2024, 3, 31), false, 2), Arrays.asList(received.getTaskId(),
                received.getSubTaskId(), received.getEndDate(), received.isCheckAuth(), received.getAttFileBoIds().size()));
        assertTrue(log, log.contains("sub task 201 progress 100%"));
    }

    /**
     * planId "9" gives 9 and computingBillId "77" gives 77; without a tie plan param the tie plan
     * id is 0.
     */
    @Test
    public void quotaConsumerSubmitsTheQuotaRequest() {
        WTCTaskParam param = taskParam("wtte_qttie", 202L);
        param.setParam("planId", "9");
        param.setParam("qttype", Arrays.asList(7L));
        param.setParam("dyqttype", Arrays.asList(8L));
        param.setParam("accountmode", "A");
        param.setParam("computingBillId", "77");
        new QtTieTaskConsumer().run(param);

        QuotaRequestStd received = QuotaEngineServiceImpl.REQUESTS.get(QuotaEngineServiceImpl.REQUESTS.size() - 1);
        assertEquals(Arrays.asList(202L, LocalDate.of(2024, 3, 1), 9L, 0L, Arrays.asList(7L), Arrays.asList(8L), "A", 77L, false, Arrays.asList(1L)),
                Arrays.asList(received.getSubTaskId(), received.getStartDate(), received.getPlanId(), received.getTiePlanId(),
                        received.getRegQtTypeIds(), received.getDyQtTypeIds(), received.getAccountMode(), received.getComputingBillId(),
                        received.isCheckAuth(), received.getAttPersonIds()));
    }

    /**
     * A null end date breaks the tie consumer; planId "x" breaks the quota one with the
     * number-parsing message for "x".
     */
    @Test
    public void failingShardMarksItsAccountingDetailsAndSubTask() {
        WTCTaskParam tieParam = taskParam("wtte_tie", 203L);
        tieParam.setParam("endDate", null);
        WTCTaskParam quotaParam = taskParam("wtte_qttie", 204L);
        quotaParam.setParam("planId", "x");
        assertFails(new TieTaskConsumer(), tieParam, "Engine accident error:");
        assertFails(new QtTieTaskConsumer(), quotaParam, "Engine accident error:For input string: \"x\"");
    }

    /**
     * Seeds counts of 5 files and 4 persons succeeded, 1 and 1 failed, plus details: files 11 and
     * 12 accounting, file 13 in state C, file 14 accounting under sub task id plus 100.
     */
    private static void assertFails(WTCShardingAbleTask consumer, WTCTaskParam param, String errorStart) {
        String category = param.getTaskCategory();
        Long subTaskId = param.getTaskId();
        WTCCalSubTaskEntity subTask = new WTCCalSubTaskEntity();
        subTask.setId(subTaskId);
        subTask.setSucceedAttFile(5);
        subTask.setSucceedAttPerson(4);
        subTask.setFailedAttFile(1);
        subTask.setFailedAttPerson(1);
        WTCTaskServiceHelper.updateTaskSub(category, subTask);
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(Arrays.asList(detail(subTaskId, 11L, ACCOUNTING),
                detail(subTaskId, 12L, ACCOUNTING), detail(subTaskId, 13L, "C"), detail(subTaskId + 100, 14L, ACCOUNTING)), category);

        String log = logOf(() -> consumer.run(param));

        // Only files 11 and 12 turn FAIL with the error text; file 13 keeps C, and file 14 keeps
        // its state without that text.
        for (long otherSubTaskId : new long[]{subTaskId, subTaskId + 100}) {
            for (WTCCalTaskDetailEntity detail : WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId(category, 200L,
                    otherSubTaskId, new QFilter("attperson", "=", 1L))) {
                boolean fails = detail.get("attfile").equals(11L) || detail.get("attfile").equals(12L);
                assertEquals(fails ? FAIL : detail.get("attfile").equals(13L) ? "C" : ACCOUNTING, detail.get("taskdetailstate"));
                assertEquals(fails, String.valueOf(detail.get("exinfo")).startsWith(errorStart));
            }
        }
        // Failed files 1 + 2 = 3, failed persons 1 + 1 = 2 as both files belong to person 1, run
        // files 5 + 3 = 8, run persons 4 + 2 = 6.
        WTCCalSubTaskEntity marked = WTCTaskServiceHelper.loadSubTaskById(category, subTaskId);
        assertEquals(Arrays.asList(3, 2, 8, 6), Arrays.asList(marked.getFailedAttFile(), marked.getFailedAttPerson(),
                marked.getRunAttFile(), marked.getRunAttPerson()));
        assertEquals(WTCSubTaskStatus.ERROR, marked.getSubTaskStatus());
        assertTrue(log, log.contains(category + " locks released for sub tasks [" + subTaskId + "]"));
    }

    private static WTCCalTaskDetailEntity detail(Long subTaskId, Long attFile, String state) {
        WTCCalTaskDetailEntity detail = new WTCCalTaskDetailEntity();
        detail.putAll(TestData.row("taskid", 200L, "subtaskid", subTaskId, "attfile", attFile, "attperson", 1L, "taskdetailstate", state));
        return detail;
    }
}
