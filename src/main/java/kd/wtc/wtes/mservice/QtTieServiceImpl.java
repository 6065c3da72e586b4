/*
 * Builds quota engine requests from two sources and either submits them or uses them to fill
 * detail components. For a task, syncSubmitTieEngine maps the task parameters and sharding details
 * into a QuotaRequestStd and passes it to a new QuotaEngineServiceImpl. For a list of detail
 * components, getQuotaInitParam builds a request with fixed values and a per-person date range,
 * then runs a chosen subset of the default initializers group by group, feeding each group's
 * output into the next. It then reads the cycle map from the accumulated parameters and gives each
 * component its period, use-date window and value items, or an error code and message.
 */
package kd.wtc.wtes.mservice;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.KDDateUtils;
import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtbs.business.subject.AttPlainSubject;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;
import kd.wtc.wtbs.common.util.WTCAssert;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtbs.common.util.third.collect.Maps;
import kd.wtc.wtes.business.core.TieEngineErrorCodes;
import kd.wtc.wtes.business.model.AttFileCabinet;
import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attcaltask.AttFileInfo;
import kd.wtc.wtes.business.model.attcaltask.AttPersonRange;
import kd.wtc.wtes.business.model.attendperson.AttendPersonData;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;
import kd.wtc.wtes.business.model.rlqt.AttRecordDetailHolder;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTDateConfigTypeEnum;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;
import kd.wtc.wtes.business.quota.engine.IQuotaEngineConfig;
import kd.wtc.wtes.business.quota.engine.QuotaEngineConfigImpl;
import kd.wtc.wtes.business.quota.engine.QuotaEngineService;
import kd.wtc.wtes.business.quota.engine.QuotaEngineServiceImpl;
import kd.wtc.wtes.business.quota.init.QuotaInitParamRequest;
import kd.wtc.wtes.business.quota.init.QuotaInitParamResult;
import kd.wtc.wtes.business.quota.init.QuotaParamInitException;
import kd.wtc.wtes.business.quota.init.QuotaParamInitializer;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;
import kd.wtc.wtes.business.quota.service.QuotaRequest;
import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtes.business.quota.util.RefDateUtils;
import kd.wtc.wtes.common.util.CollectionUtils;
import kd.wtc.wtes.common.util.LogUtils;
import kd.wtc.wtes.mservice.api.IQtTieService;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

public class QtTieServiceImpl implements IQtTieService {

    private static final Log LOGGER = LogFactory.getLog(QtTieServiceImpl.class);

    @Override
    public void syncSubmitTieEngine(WTCTaskParam taskParams) {
        QuotaRequestStd tieRequestByTask = getQtTieRequestByTask(taskParams);
        QuotaEngineService quotaEngineService = new QuotaEngineServiceImpl();
        quotaEngineService.submitSyncQuotaRequest(tieRequestByTask);
    }

    /**
     * Maps the task's own id to the sub-task id and its main task id to the task id, then copies
     * dates, plans, quota types and sharding details from the parameter map.
     */
    private QuotaRequestStd getQtTieRequestByTask(WTCTaskParam taskParams) {
        QuotaRequestStd quotaRequestStd = new QuotaRequestStd();


        quotaRequestStd.setTest(taskParams.isTrialTask());
        quotaRequestStd.setSubTaskId(taskParams.getTaskId());
        quotaRequestStd.setTaskId(taskParams.getMainTaskId());
        quotaRequestStd.setShardingIndex(taskParams.getShardingIndex());
        quotaRequestStd.setVersion(taskParams.getTaskVersion());

        // Casting to Object selects String.valueOf(Object), which turns a missing parameter into
        // the text "null" instead of throwing; the parsed date is then converted to a LocalDate in
        // the system time zone.
        Date startDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("startDate")), "yyyy-MM-dd HH:mm:ss");
        quotaRequestStd.setStartDate(startDate == null ? null : startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        Date endDate = WTCDateUtils.str2Date(String.valueOf((Object) taskParams.getParam("endDate")), "yyyy-MM-dd HH:mm:ss");
        quotaRequestStd.setEndDate(endDate == null ? null : endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        quotaRequestStd.setSaveEvaluationDetail((Boolean) taskParams.getParam("saveStep"));
        // Missing plan ids default to 0; values go through toString, so both numbers and numeric
        // strings are accepted, while non-numeric text throws NumberFormatException.
        quotaRequestStd.setPlanId(taskParams.getParam("planId") == null ? 0L : Long.parseLong(taskParams.getParam("planId").toString()));
        quotaRequestStd.setTiePlanId(taskParams.getParam("tiePlanId") == null ? 0L : Long.parseLong(taskParams.getParam("tiePlanId").toString()));
        quotaRequestStd.setCreateTime(LocalDateTime.now());
        quotaRequestStd.setCreateUserId(taskParams.getCreatorId());
        quotaRequestStd.setRegQtTypeIds((List<Long>) taskParams.getParam("qttype"));
        quotaRequestStd.setDyQtTypeIds((List<Long>) taskParams.getParam("dyqttype"));
        quotaRequestStd.setAccountMode((String) taskParams.getParam("accountmode"));
        // computingBillId and checkAuth are set only when present, so the request keeps its own
        // defaults when they are absent.
        Object computingBillId =  taskParams.getParam("computingBillId");
        if(computingBillId != null){
            quotaRequestStd.setComputingBillId(Long.parseLong(computingBillId.toString()));
        }
        Object checkAuth = taskParams.getParam("checkAuth");
        if (null != checkAuth){
            quotaRequestStd.setCheckAuth((Boolean) checkAuth);
        }
        buildTaskSharding(quotaRequestStd, taskParams.getTaskShardingDetails());
        return quotaRequestStd;
    }

    /**
     * The raw list is cast without checking, so each element must be a WTCTaskCalShardingDetail.
     * Person ids and file ids are deduplicated through sets, so their list order is not the input
     * order. One subject is still built per detail, duplicates included. For example, details
     * (p1,f1) and (p1,f2) give persons [p1], files {f1,f2} and two subjects.
     */
    private void buildTaskSharding(QuotaRequestStd quotaRequestStd, List taskShardingDetails) {
        List<WTCTaskCalShardingDetail> shardingDetails = (List<WTCTaskCalShardingDetail>) taskShardingDetails;
        Set<Long> personIds =
                shardingDetails.stream().map(shardingDetail -> shardingDetail.getAttPersonId()).collect(Collectors.toSet());
        quotaRequestStd.setAttPersonIds(new ArrayList<>(personIds));
        Set<Long> boIds =
                shardingDetails.stream().map(shardingDetail -> shardingDetail.getAttFileBoId()).collect(Collectors.toSet());
        quotaRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
        quotaRequestStd.setAttPlainSubject(shardingDetails.stream().map(this::buildAttSubject).collect(Collectors.toList()));
    }

    /**
     * Copies only the person id and the attendance-file id; the subject's other fields keep their
     * defaults.
     */
    private AttPlainSubject buildAttSubject(WTCTaskCalShardingDetail shardingDetail) {
        AttPlainSubject subject = new AttPlainSubject();
        subject.setAttPersonId(shardingDetail.getAttPersonId());
        subject.setAttFileBoid(shardingDetail.getAttFileBoId());
        return subject;
    }

    /**
     * 按组件加载定额初始化参数，并回填期间、使用日期等信息
     * @param componentList 组件
     * @return component
     */
    public List<QTLineDetailComponent> getQuotaInitParam(List<QTLineDetailComponent> componentList) {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns a new empty list.
        if (componentList == null || componentList.isEmpty()) {
            return new ArrayList<>();
        }
        // Initializers are matched by exact runtime class name, so any other initializer in the
        // default configuration, including a subclass of a listed one, is skipped.
        Set<String> needRunInitializer = new HashSet<>();
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitializerExtPluginForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitQTTypeForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitializerAttPeriodForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitializerAttFileForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitializerAttPersonInfoForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitEmployeeForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitializerRuleEngineForQuota");
        needRunInitializer.add("kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota");
        LOGGER.debug("invoke componentList is {}",componentList.size());
        Map<String, Object> initParams = new HashMap<>();
        IQuotaEngineConfig quotaConfig = QuotaEngineConfigImpl.DEFAULT;
        QuotaRequestStd tieRequestByComponent = getQtTieRequestByComponent(componentList);
        // The same call-source marker is set again on every init request built by loadInitParams.
        tieRequestByComponent.setExtAttribute("KEY_CALL_BY", "CALL_BY_MS_FOR_INSERT_QT_DETAIL");
        List<AttPersonRange> attSubjects = dealAttPersonRangeByList(componentList);
        // Groups run in configuration order. Each group's results are merged into initParams,
        // which is passed to the next group so later initializers can read earlier output. A later
        // category with the same key overwrites the earlier value.
        for (List<QuotaParamInitializer> group : quotaConfig.getInitialises()) {
            List<QuotaParamInitializer> initializers = group.stream().filter(ele -> needRunInitializer.contains(ele.getClass().getName())).collect(Collectors.toList());
            // Bill loading is turned off only when the cycle-set initializer is the only one left
            // in its group; if it shares a group with another listed initializer, its flag is not
            // changed.
            if (initializers.size()==1 && initializers.get(0) instanceof TieInitCycleSetForQuota) {
                TieInitCycleSetForQuota cycleSetInitializer = (TieInitCycleSetForQuota) initializers.get(0);
                cycleSetInitializer.setLoadBill(false);
            }
            initParams.putAll(loadInitParams(initializers, tieRequestByComponent, attSubjects, initParams));
        }
        // If the initializer for this category failed or produced no data, the key is absent and
        // every component gets the missing-period error.
        AttRecordDetailHolder holder = (AttRecordDetailHolder) initParams.get("QT_ATT_RECORD_DETAIL");
        for (QTLineDetailComponent component : componentList) {
            if (null == holder || null == holder.getCycSetMap()){
                component.setErrorCode("err_qttype");
                component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。", "QtTieServiceImpl_1", "wtc-wtes-mservice"));
                continue;
            }
            // The lookup key joins the attendance-file id and the quota type id with an
            // underscore, for example 1001_7.
            QuotaCycInfo quotaCycInfo = holder.getCycSetMap().get(component.getAttFileBoId() + "_"+ component.getQtTypeId());
            if (null == quotaCycInfo){
                // 为空时，无法定位到定额
                component.setErrorCode("err_qttype");
                component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。", "QtTieServiceImpl_1", "wtc-wtes-mservice"));
                continue;
            }
            List<CircleRestVo> voList = quotaCycInfo.getRestVos();
            if (null == voList || voList.isEmpty()){
                component.setErrorCode("err_qttype");
                component.setErrMsg(ResManager.loadKDString("该定额类型缺少有效的期间信息。", "QtTieServiceImpl_1", "wtc-wtes-mservice"));
                continue;
            }

            // The minimum and maximum are taken over all cycles of the quota, not only the cycle
            // that matches the component.
            component.setMinCycStartDate(voList.stream().map(CircleRestVo::getStartDate).min(Date::compareTo).get());
            component.setMaxCycEndDate(voList.stream().map(CircleRestVo::getEndDate).max(Date::compareTo).get());
            // The first cycle whose range contains the generation start date, both ends included,
            // is used. If no cycle contains it, the component gets no period, use dates or error,
            // and is returned unchanged apart from the min and max dates.
            for (CircleRestVo vo : voList) {
                if (component.getGenStartDate().compareTo(vo.getStartDate()) >= 0 && component.getGenStartDate().compareTo(vo.getEndDate()) <= 0) {
                    component.setpCycleId(vo.getCycSetId());
                    component.setPeriodNum(vo.getIndex());
                    // This must run before dealUseDateWithRule, which reads getGenEndDate when a
                    // use date is configured relative to the end.
                    component.setGenEndDate(vo.getEndDate());
                    dealUseDateWithRule(component, vo, quotaCycInfo, initParams);
                    // When the use window is inverted, only a message is set and no error code.
                    // The period fields and use dates stay filled, but the assign date and value
                    // items are left unset.
                    if (component.getUseStartDate().after(component.getUseEndDate())) {
                        component.setErrMsg(ResManager.loadKDString("配置的使用结束时间早于使用时间，请检查【考勤档案】下【定额方案】内的【定额使用配置】的配置项。",
                                "QtTieServiceImpl_2",
                                "wtc-wtes-mservice"));
                        break;
                    }
                    component.setAssignDate(vo.getAssignDate());
                    component.setOwnValueItemId(quotaCycInfo.getEnjoyAttItem());
                    component.setUsableValueItemId(quotaCycInfo.getUsableAttItem());
                    break;
                }
            }
        }
        LOGGER.debug("invoke componentList end ,cost time is {}",System.currentTimeMillis() - startTime);
        return componentList;
    }

    /**
     * With a use configuration, each bound starts as either the generation start or the generation
     * end date, is then shifted by its delay, and is finally narrowed by reference dates. A start
     * reference later than the start raises it, and an end reference earlier than the end lowers
     * it. Without a configuration, the matched cycle's bounds are used directly.
     */
    private void dealUseDateWithRule(QTLineDetailComponent component, CircleRestVo vo, QuotaCycInfo quotaCycInfo, Map<String, Object> initParams){
        if (null != quotaCycInfo.getQtUseConfig()){
            QTUseConfig qtUseConfig = quotaCycInfo.getQtUseConfig();
            QTDateConfigTypeEnum qtDateConfigTypeEnum = qtUseConfig.getUseStartDate();
            Date useStartDate = QTDateConfigTypeEnum.QT_DATE_START == qtDateConfigTypeEnum ? component.getGenStartDate() : component.getGenEndDate();
            QTDateConfigTypeEnum qtEndDateConfigTypeEnum = qtUseConfig.getUseEndDate();
            Date useEndDate = QTDateConfigTypeEnum.QT_DATE_START == qtEndDateConfigTypeEnum ? component.getGenStartDate() : component.getGenEndDate();
            // A delay applies only when its flag is on and its amount is non-zero; a negative
            // amount moves the date earlier.
            if (qtUseConfig.getStartDelay() && qtUseConfig.getsDelay() != 0){
                useStartDate = dealDelayDate(useStartDate,qtUseConfig.getStartFloatUnit(),qtUseConfig.getsDelay());
            }
            if (qtUseConfig.getEndDelay() && qtUseConfig.geteDelay() != 0){
                useEndDate = dealDelayDate(useEndDate,qtUseConfig.getEndFloatUnit(),qtUseConfig.geteDelay());
            }
            // A limit id of 0 means no reference date is requested for that bound, so it is left
            // out of the lookup list.
            List<Long> expectRefDateIdList = Stream.of(qtUseConfig.getStartLimit(), qtUseConfig.getEndLimit()).filter(ele -> ele != 0).collect(Collectors.toList());
            //获取考勤档案
            AttFileCabinet attFileCabinet = (AttFileCabinet) initParams.get("ATT_FILE");
            AttFileModel attFileModel = attFileCabinet.getByAttPersonIdAndDate(component.getAttPersonId(), WTCDateUtils.toLocalDate(component.getGenStartDate()));
            AttendPersonData attendPersonData = (AttendPersonData) initParams.get("ATT_PERINFO");
            AttendPersonModel attendPersonModel = attendPersonData.getByBidAndDate(attFileModel, WTCDateUtils.toLocalDate(component.getGenStartDate()));
            // Reference dates are resolved as of the matched cycle's end date, for the file and
            // person model valid on the generation start date.
            Map<Long, Date> refDateMap = RefDateUtils.getRefDateMap(attendPersonModel, attFileModel, component.getAttPersonId(), expectRefDateIdList, WTCDateUtils.toLocalDate(vo.getEndDate()), initParams);
            Date startRefDate = refDateMap.get(qtUseConfig.getStartLimit());
            // Example: if the use start is day 5 and the start reference is day 10, the use start
            // becomes day 10. If the reference is day 3, day 5 is kept. The end follows the mirror
            // rule.
            useStartDate = null == startRefDate ? useStartDate : startRefDate.after(useStartDate) ? startRefDate : useStartDate;
            Date endRefDate = refDateMap.get(qtUseConfig.getEndLimit());
            useEndDate = null == endRefDate ? useEndDate : endRefDate.before(useEndDate) ? endRefDate : useEndDate;

            component.setUseStartDate(useStartDate);
            component.setUseEndDate(useEndDate);
        }else {
            component.setUseStartDate(vo.getStartDate());
            component.setUseEndDate(vo.getEndDate());
        }
    }

    /**
     * NATURAL_DAY adds days, and every other unit adds months, using the JVM default time zone and
     * locale. A month shift clamps to the month's length, so adding one month to the 31st lands on
     * the last day of a shorter month.
     */
    private Date dealDelayDate(Date useDate, QTFloatUnitEnum qtFloatUnitEnum,int delay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(useDate);
        int dateUnit = QTFloatUnitEnum.NATURAL_DAY == qtFloatUnitEnum ? Calendar.DATE :Calendar.MONTH;
        calendar.add(dateUnit, delay);
        return calendar.getTime();
    }

    /**
     * Runs each initializer in list order. A QuotaParamInitException is logged and that category
     * is skipped; any other exception propagates. A result is stored under the initializer's
     * category only when it reports parameters.
     */
    private Map<String, Object> loadInitParams(List<QuotaParamInitializer> initialises, QuotaInitParamRequest initRequest) {

        Map<String, Object> params = new HashMap<>(initialises.size());
        for (QuotaParamInitializer initializer : initialises) {
            QuotaInitParamResult initResult = null;
            try {
                initResult = initializer.init(initRequest);
            } catch (QuotaParamInitException exception) {
                LOGGER.warn("{}初始化数据异常{}", initializer.category(), exception);
            }
            if (null != initResult && initResult.hasParams()) {
                params.put(initializer.category(), initResult.getInitData());
            }
        }
        return params;
    }

    /**
     * Widens the request's date window to cover every person range, then pads two days on each
     * side. Example: a request from day 10 to day 20 with one range ending on day 25 gives an init
     * window from day 8 to day 27. An empty initializer list logs a warning and returns an empty
     * map.
     */
    private Map<String, Object> loadInitParams(List<QuotaParamInitializer> initialises, QuotaRequest tieRequest,
                                               List<AttPersonRange> attSubjects, Map<String, Object> initParams) {
        if (CollectionUtils.isEmpty(initialises)) {
            LogUtils.warning(LOGGER, TieEngineErrorCodes.getNonParamInitializer());
            return Collections.emptyMap();
        }
        LocalDate initStartDate = tieRequest.getStartDate();
        LocalDate initEndDate = tieRequest.getEndDate();
        for (AttPersonRange attSubject : attSubjects){
            if (null == initStartDate || initStartDate.isAfter(WTCDateUtils.toLocalDate(attSubject.getStartDate()))){
                initStartDate = WTCDateUtils.toLocalDate(attSubject.getStartDate());
            }
            if (null == initEndDate || initEndDate.isBefore(WTCDateUtils.toLocalDate(attSubject.getEndDate()))){
                initEndDate = WTCDateUtils.toLocalDate(attSubject.getEndDate());
            }
        }

        // With no request date and no range, neither supplies a date, so these non-null checks
        // fail.
        WTCAssert.nonNull(initStartDate, "initStartDate");
        WTCAssert.nonNull(initEndDate, "initEndDate");
        QuotaInitParamRequest initRequest =
                new QuotaInitParamRequest(tieRequest.getAttPersonIds(), initStartDate.plusDays(-2),
                                initEndDate.plusDays(2), tieRequest, attSubjects);
        // Gives this group's initializers access to the parameters produced by earlier groups.
        initRequest.putInitParams(initParams);
        initRequest.setExtAttribute("KEY_CALL_BY", "CALL_BY_MS_FOR_INSERT_QT_DETAIL");
        return loadInitParams(initialises, initRequest);
    }

    /**
     * No task is behind this request, so the ids are 0, the version is "TEMP_VERSION", the account
     * mode is "C", and authorization checks and evaluation-detail saving are off. Quota types,
     * persons and files are collected from the components and deduplicated.
     */
    private QuotaRequestStd getQtTieRequestByComponent(List<QTLineDetailComponent> componentList) {
        QuotaRequestStd quotaRequestStd = new QuotaRequestStd();


        quotaRequestStd.setTest(false);
        quotaRequestStd.setSubTaskId(0L);
        quotaRequestStd.setTaskId(0L);
        quotaRequestStd.setShardingIndex(0);
        quotaRequestStd.setVersion("TEMP_VERSION");
        quotaRequestStd.setAccountMode("C");

        Date startDate = null;
        Date endDate = null;
        Set<Long> qtTypeSet = new HashSet<>(16);
        Set<Long> personIds = new HashSet<>(16);
        Set<Long> boIds = new HashSet<>(16);
        for (QTLineDetailComponent component : componentList) {

            if (startDate == null || startDate.after(component.getGenStartDate())) {
                startDate = component.getGenStartDate();
            }
            // The end is the latest generation start date, not a generation end date, so the
            // window spans only the components' start dates.
            if (endDate == null || endDate.before(component.getGenStartDate())) {
                endDate = component.getGenStartDate();
            }
            qtTypeSet.add(component.getQtTypeId());
            personIds.add(component.getAttPersonId());
            boIds.add(component.getAttFileBoId());
        }


        quotaRequestStd.setStartDate(startDate == null ? null : startDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        quotaRequestStd.setEndDate(endDate == null ? null : endDate.toInstant().atZone(KDDateUtils.getSysTimeZone().toZoneId()).toLocalDate());
        quotaRequestStd.setSaveEvaluationDetail(false);
        quotaRequestStd.setPlanId(0L);
        quotaRequestStd.setCreateTime(LocalDateTime.now());
        quotaRequestStd.setCreateUserId(0L);
        quotaRequestStd.setRegQtTypeIds(new ArrayList<>(qtTypeSet));
        quotaRequestStd.setDyQtTypeIds(Collections.emptyList());
        quotaRequestStd.setCheckAuth(false);

        quotaRequestStd.setAttPersonIds(new ArrayList<>(personIds));
        quotaRequestStd.setAttFileBoIds(new ArrayList<>(boIds));
        return quotaRequestStd;
    }

    /**
     * Builds one range per person. The range runs from the earliest to the latest generation start
     * date among that person's components, and components without a start date are skipped. Every
     * component adds its own file-info entry, even for a file already seen, while the file-id set
     * keeps each id once. The result follows HashMap iteration order.
     */
    private List<AttPersonRange> dealAttPersonRangeByList(List<QTLineDetailComponent> componentList){
        List<AttPersonRange> rangeList = new ArrayList<>(16);
        Map<Long, AttPersonRange> rangeMap = Maps.newHashMapWithExpectedSize(16);
        for (QTLineDetailComponent component : componentList) {
            if (component.getGenStartDate() == null) {
                continue;
            }
            AttPersonRange attPersonRange = rangeMap.get(component.getAttPersonId());
            if (null == attPersonRange){
                attPersonRange = new AttPersonRange();
                attPersonRange.setStartDate(component.getGenStartDate());
                attPersonRange.setEndDate(component.getGenStartDate());
                attPersonRange.setPersonId(component.getAttPersonId());
                attPersonRange.setAttFileBaseBoId(component.getAttFileBoId());
                Set<Long> attFileSet = new HashSet<>();
                attFileSet.add(component.getAttFileBoId());
                List<AttFileInfo> attFileInfos = new ArrayList<>();
                AttFileInfo attFileInfo = new AttFileInfo();
                attFileInfo.setPersonId(component.getAttPersonId());
                attFileInfo.setAttFileBaseBoId(component.getAttFileBoId());
                attFileInfo.setStartDate(component.getGenStartDate());
                attFileInfo.setEndDate(component.getGenStartDate());
                attFileInfos.add(attFileInfo);
                attPersonRange.setAttFileBoIdList(attFileSet);
                attPersonRange.setAttFileInfoList(attFileInfos);
            }else {
                // The base file id follows the component with the earliest start date.
                if (attPersonRange.getStartDate().after(component.getGenStartDate())){
                    attPersonRange.setStartDate(component.getGenStartDate());
                    attPersonRange.setAttFileBaseBoId(component.getAttFileBoId());
                }
                if (attPersonRange.getEndDate().before(component.getGenStartDate())){
                    attPersonRange.setEndDate(component.getGenStartDate());
                }
                // The file-info entry covers just this component's start date, both as start and
                // end.
                AttFileInfo attFileInfo = new AttFileInfo();
                attFileInfo.setPersonId(component.getAttPersonId());
                attFileInfo.setAttFileBaseBoId(component.getAttFileBoId());
                attFileInfo.setStartDate(component.getGenStartDate());
                attFileInfo.setEndDate(component.getGenStartDate());
                attPersonRange.getAttFileBoIdList().add(component.getAttFileBoId());
                attPersonRange.getAttFileInfoList().add(attFileInfo);
            }
            // A new range is stored here; for an existing range the put replaces the entry with
            // the same object.
            rangeMap.put(attPersonRange.getPersonId(),attPersonRange);
        }
        for (Map.Entry<Long,AttPersonRange> entry : rangeMap.entrySet()) {
            rangeList.add(entry.getValue());
        }
        return  rangeList;
    }
}
