/*
 * Seeds one person's rows, drives the tie and quota services, and prints what comes back. The
 * seeded rows are an att file, an attend person, a reference date, a cycle set and a period. It
 * then runs a dispatched tie shard and a quota shard, and prints every request held in the two
 * engine implementations' REQUESTS collections. Next it stores a sub task and an ACCOUNTING
 * detail, runs a shard with a null end date, and prints the state it reads back. Last it asks for
 * quota init lines for types 8 and 9, and splits a two-span shift into time buckets.
 */
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtbs.business.caltask.common.WTCCalSubTaskEntity;
import kd.wtc.wtbs.business.caltask.common.WTCCalTaskDetailEntity;
import kd.wtc.wtbs.business.caltask.common.WTCTaskRequestStd;
import kd.wtc.wtbs.business.helper.WTCTaskServiceHelper;
import kd.wtc.wtbs.business.task.common.WTCTaskDetailStatus;
import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.WTCShardingTask;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;
import kd.wtc.wtes.business.engine.TieEngineServiceImpl;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.std.TieRequestStd;
import kd.wtc.wtes.mservice.QtTieServiceImpl;
import kd.wtc.wtes.mservice.ShiftSplitServiceImpl;
import kd.wtc.wtes.mservice.TieServiceImpl;
import kd.wtc.wtes.mservice.taskconsumer.QtTieTaskConsumer;
import kd.wtc.wtes.mservice.taskconsumer.TieTaskConsumer;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

public class Example {

    /**
     * Declares Exception because the date and line helpers can throw ParseException.
     */
    public static void main(String[] args) throws Exception {
        // The database: a person's att file and version, a reference date, a cycle set with a use config and a period
        Date start = date("2024-01-01");
        // File 11 belongs to person 1 and is valid from 2024-01-01 to 2099-12-31, so
        // AttFileCabinet matches it for any 2024 date.
        QueryServiceHelper.save("wtp_attfilebase", row("boid", 11L, "attperson", 1L, "startdate", start, "enddate", date("2099-12-31")));
        // Only this row carries entrydate, so RefDateUtils resolves that field to 2024-03-15 from
        // here rather than from the file row.
        QueryServiceHelper.save("wtp_attendperson", row("attperson", 1L, "startdate", start, "enddate", date("2099-12-31"), "entrydate", date("2024-03-15")));
        // Reference date 900 names the field entrydate, and the cycle set's startlimit below holds
        // this id.
        QueryServiceHelper.save("wtbd_refdate", row("id", 900L, "field", "entrydate"));
        // The value types must fit QTUseConfig's casts: Integer for sdelay and edelay, Long for
        // startlimit and endlimit, and enum names as strings. TieInitCycleSetForQuota keys this
        // row as "11_8".
        QueryServiceHelper.save("wtp_qtcycleset", row("attfile", 11L, "qttype", 8L, "cycset", 80L, "enjoyitem", 801L, "usableitem", 802L,
                "usestartdate", "QT_DATE_START", "useenddate", "QT_DATE_END", "startdelay", false, "sdelay", 0, "startfloatunit", "NATURAL_DAY",
                "enddelay", true, "edelay", 1, "endfloatunit", "NATURAL_MONTH", "startlimit", 900L, "endlimit", 0L));
        // Period 1 spans all of 2024, so it overlaps a March range and TieInitCycleSetForQuota
        // keeps it. index must be an Integer for toRestVo's cast.
        QueryServiceHelper.save("wtp_cycleperiod", row("cycset", 80L, "index", 1, "startdate", start, "enddate", date("2024-12-31"), "assigndate", start));

        // The scheduler: a dispatched shard, then a quota shard
        WTCTaskDispatchRequest dispatch = new WTCTaskDispatchRequest();
        dispatch.setTaskRequest(new WTCTaskRequestStd());
        dispatch.getTaskRequest().setCreatorId(42L);
        dispatch.getTaskRequest().setEndDate(date("2024-03-31"));
        dispatch.setShardingTask(new WTCShardingTask());
        dispatch.getShardingTask().setSubTaskId(501L);
        dispatch.getShardingTask().setTaskShardingDetails(details());
        new TieServiceImpl().submitTieEngine(dispatch);
        // The quota shard runs on sub task 503, limited to quota type 8, with taskParam's start
        // date and detail.
        WTCTaskParam quotaParam = taskParam("wtte_qttie", 503L, "2024-03-31 00:00:00");
        quotaParam.setParam("qttype", Arrays.asList(8L));
        new QtTieTaskConsumer().run(quotaParam);
        // REQUESTS are static collections on both engine implementations. They can share one
        // List<TieRequestStd> because QuotaRequestStd extends TieRequestStd, and getSimpleName in
        // the print tells the two kinds apart.
        List<TieRequestStd> received = new ArrayList<>(TieEngineServiceImpl.REQUESTS);
        received.addAll(QuotaEngineServiceImpl.REQUESTS);
        for (TieRequestStd request : received) {
            System.out.println(request.getClass().getSimpleName() + " received: sub task " + request.getSubTaskId() + ", "
                    + request.getStartDate() + " to " + request.getEndDate() + ", files " + request.getAttFileBoIds()
                    + ", creator " + request.getCreateUserId());
        }

        // A shard with no end date fails: its detail and sub task are marked
        WTCCalSubTaskEntity subTask = new WTCCalSubTaskEntity();
        // Sub task 504 and an ACCOUNTING detail for file 11 are stored under category wtte_tie
        // before the run, so the printout shows what the run changed.
        subTask.setId(504L);
        WTCTaskServiceHelper.updateTaskSub("wtte_tie", subTask);
        WTCCalTaskDetailEntity detail = new WTCCalTaskDetailEntity();
        detail.putAll(row("subtaskid", 504L, "attfile", 11L, "attperson", 1L, "taskdetailstate", WTCTaskDetailStatus.ACCOUNTING.code));
        WTCTaskServiceHelper.batchUpdateTaskDetailInfoBySubTaskIdAndAttFileBoId(Arrays.asList(detail), "wtte_tie");
        new TieTaskConsumer().run(taskParam("wtte_tie", 504L, null));
        // Reloads the detail by sub task 504 with a null task id, filtered to file 11. get(0)
        // throws if no row matches.
        detail = WTCTaskServiceHelper.batchLoadTaskDetailByTaskIdAndSubTaskId("wtte_tie", null, 504L, new QFilter("attfile", "=", 11L)).get(0);
        // The sub task fields are read from the same instance that was passed to updateTaskSub.
        System.out.println("failed shard: detail " + detail.get("taskdetailstate") + " " + detail.get("exinfo") + "; sub task "
                + subTask.getSubTaskStatus() + ", " + subTask.getRunAttFile() + " file and " + subTask.getRunAttPerson() + " person run");

        // Quota lines, then a shift split
        for (QTLineDetailComponent line : new QtTieServiceImpl().getQuotaInitParam(Arrays.asList(line(8L), line(9L)))) {
            // Type 9 has no seeded cycle set row, unlike type 8, so the two lines can be compared,
            // including their error codes.
            System.out.println("quota line of type " + line.getQtTypeId() + ": period " + line.getpCycleId() + "/" + line.getPeriodNum()
                    + ", use " + format(line.getUseStartDate()) + " to " + format(line.getUseEndDate()) + ", error " + line.getErrorCode());
        }
        TimeInterval interval = new TimeInterval();
        interval.setRosterDate(date("2024-03-01"));
        // Two work spans on the roster date, with a one-hour gap from 12:00 to 13:00.
        interval.setShiftSpec("09:00-12:00,13:00-18:00");
        for (TimeIntervalResult bucket : new ShiftSplitServiceImpl().shiftSplitSimple(interval)) {
            System.out.println("time bucket " + format(bucket.getIntervalStartDate()) + " to " + format(bucket.getIntervalEndDate())
                    + ": " + bucket.getShiftTimeBucketProperty() + "/" + bucket.getTimeBucketPosition());
        }
    }

    /**
     * Uses the sub task id as the task id, sets creator 42 and a start date of 2024-03-01
     * 00:00:00, and stores the end date string as given, including null.
     */
    private static WTCTaskParam taskParam(String category, Long subTaskId, String endDate) {
        WTCTaskParam param = new WTCTaskParam();
        param.setTaskCategory(category);
        param.setTaskId(subTaskId);
        param.setCreatorId(42L);
        param.setParam("startDate", "2024-03-01 00:00:00");
        param.setParam("endDate", endDate);
        param.setTaskShardingDetails(details());
        return param;
    }

    /**
     * One sharding detail for person 1 and file 11, matching the seeded rows. Arrays.asList
     * returns a fixed-size list.
     */
    private static List<WTCTaskCalShardingDetail> details() {
        WTCTaskCalShardingDetail detail = new WTCTaskCalShardingDetail();
        detail.setAttPersonId(1L);
        detail.setAttFileBoId(11L);
        return Arrays.asList(detail);
    }

    /**
     * A quota init line for person 1 and file 11, generated from 2024-03-01, for the given type.
     */
    private static QTLineDetailComponent line(Long qtTypeId) throws Exception {
        QTLineDetailComponent line = new QTLineDetailComponent();
        line.setAttPersonId(1L);
        line.setAttFileBoId(11L);
        line.setQtTypeId(qtTypeId);
        line.setGenStartDate(date("2024-03-01"));
        return line;
    }

    /**
     * Reads arguments as alternating keys and values, so ("a", 1, "b", 2) gives {a=1, b=2}. An odd
     * count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and
     * a repeated key keeps its last value.
     */
    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /**
     * Parses yyyy-MM-dd to midnight in the default time zone. Malformed text throws
     * ParseException.
     */
    private static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }

    /**
     * A null date prints as null instead of throwing.
     */
    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
