/*
 * Checks how QtTieServiceImpl.getQuotaInitParam fills quota lines from rows that fillDatabase
 * saves once for the class through QueryServiceHelper: att file 31 of person 3 with its hire,
 * entry and leave dates, reference-date ids naming those fields, cycle settings per quota type,
 * and the periods of cycle sets 41 and 42. Each test builds lines with line, passes the list, then
 * reads back the fields set on those same objects, including the error code and message of lines
 * that could not be filled.
 */
package kd.wtc.wtes.mservice;

import static kd.wtc.wtes.mservice.TestData.date;
import static kd.wtc.wtes.mservice.TestData.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

public class QtTieServiceImplTest {

    @BeforeClass
    public static void fillDatabase() throws Exception {
        QueryServiceHelper.save("wtp_attfilebase", row("boid", 31L, "attperson", 3L, "startdate", date("2023-01-01"),
                "enddate", date("2099-12-31"), "hiredate", date("2024-02-20")));
        QueryServiceHelper.save("wtp_attendperson", row("attperson", 3L, "startdate", date("2023-01-01"),
                "enddate", date("2099-12-31"), "entrydate", date("2024-02-10"), "leavedate", date("2024-03-10")));
        // Ids 301, 302 and 303 name the entrydate, hiredate and leavedate fields; useConfig takes
        // them as start and end limits.
        QueryServiceHelper.save("wtbd_refdate", row("id", 301L, "field", "entrydate"));
        QueryServiceHelper.save("wtbd_refdate", row("id", 302L, "field", "hiredate"));
        QueryServiceHelper.save("wtbd_refdate", row("id", 303L, "field", "leavedate"));
        // Type 1 uses set 41 with value items 411 and 412, type 2 uses set 42, types 3 and 4 reuse
        // set 41 with use-date rules, and no row exists for type 9.
        QueryServiceHelper.save("wtp_qtcycleset", row("attfile", 31L, "qttype", 1L, "cycset", 41L, "enjoyitem", 411L, "usableitem", 412L));
        QueryServiceHelper.save("wtp_qtcycleset", row("attfile", 31L, "qttype", 2L, "cycset", 42L));
        QueryServiceHelper.save("wtp_qtcycleset", useConfig(3L, "QT_DATE_START", 2, "NATURAL_DAY", 1, 301L, 302L));
        QueryServiceHelper.save("wtp_qtcycleset", useConfig(4L, "QT_DATE_END", 0, "NATURAL_MONTH", -1, 301L, 303L));
        // Set 41 has periods for January, February and June 2024; set 42 covers only 2025, so a
        // line dated 2024 finds no period there.
        QueryServiceHelper.save("wtp_cycleperiod", period(41L, 1, "2024-01-01", "2024-01-31"));
        QueryServiceHelper.save("wtp_cycleperiod", period(41L, 2, "2024-02-01", "2024-02-29"));
        QueryServiceHelper.save("wtp_cycleperiod", period(41L, 3, "2024-06-01", "2024-06-30"));
        QueryServiceHelper.save("wtp_cycleperiod", period(42L, 1, "2025-01-01", "2025-12-31"));
    }

    /**
     * The assign date equals the period start, which is why the filled line expects assign date
     * 2024-02-01.
     */
    private static Map<String, Object> period(long cycSet, int index, String start, String end) throws Exception {
        return row("cycset", cycSet, "index", index, "startdate", date(start), "enddate", date(end), "assigndate", date(start));
    }

    /**
     * A use-date rule on att file 31 and set 41 with both delays switched on, one float unit for
     * both ends, and the use end always based on QT_DATE_END; the limits are reference-date ids.
     */
    private static Map<String, Object> useConfig(long qtType, String useStart, int sDelay, String unit, int eDelay,
                                                 long startLimit, long endLimit) {
        Map<String, Object> row = row("attfile", 31L, "qttype", qtType, "cycset", 41L, "usestartdate", useStart,
                "useenddate", "QT_DATE_END", "startdelay", true, "sdelay", sDelay, "startfloatunit", unit);
        row.putAll(row("enddelay", true, "edelay", eDelay, "endfloatunit", unit, "startlimit", startLimit, "endlimit", endLimit));
        return row;
    }

    /**
     * Person 3 and att file 31 match the seeded rows, so only quota type and generation start date
     * vary.
     */
    private static QTLineDetailComponent line(long qtTypeId, String genStartDate) throws Exception {
        QTLineDetailComponent line = new QTLineDetailComponent();
        line.setAttPersonId(3L);
        line.setAttFileBoId(31L);
        line.setQtTypeId(qtTypeId);
        line.setGenStartDate(date(genStartDate));
        return line;
    }

    /**
     * Type 1 dated 2024-02-01 falls in period 2 of set 41 (02-01 to 02-29), whose bounds become
     * the generation end, use and assign dates; types 2 and 9 find no period and get only the
     * error.
     */
    @Test
    public void lineGetsItsPeriodAndLinesWithoutPeriodGetAnError() throws Exception {
        List<QTLineDetailComponent> lines = Arrays.asList(line(1L, "2024-02-01"), line(2L, "2024-02-01"), line(9L, "2024-02-01"));
        new QtTieServiceImpl().getQuotaInitParam(lines);

        QTLineDetailComponent filled = lines.get(0);
        // The expected cycle bounds run from the first period's start, 2024-01-01, to 2024-02-29,
        // not to the June period's end.
        assertEquals(Arrays.asList(41L, 2, date("2024-02-29"), date("2024-02-01"), date("2024-02-29"), date("2024-02-01"), 411L, 412L,
                date("2024-01-01"), date("2024-02-29"), null), Arrays.asList(filled.getpCycleId(), filled.getPeriodNum(),
                filled.getGenEndDate(), filled.getUseStartDate(), filled.getUseEndDate(), filled.getAssignDate(), filled.getOwnValueItemId(),
                filled.getUsableValueItemId(), filled.getMinCycStartDate(), filled.getMaxCycEndDate(), filled.getErrorCode()));
        for (QTLineDetailComponent missing : lines.subList(1, 3)) {
            assertEquals("err_qttype", missing.getErrorCode());
            assertEquals("该定额类型缺少有效的期间信息。", missing.getErrMsg());
            assertNull(missing.getpCycleId());
        }
    }

    /**
     * Type 3: the start, moved two natural days within early February, is still before the 02-10
     * entry date, so that date wins; the end, 02-29 plus one day, passes the 02-20 hire date,
     * which caps it. Type 4 starts at the period end 02-29 and ends one month earlier, 01-29;
     * neither limit changes them, and the end before the start gives the checked message but no
     * error code or assign date.
     */
    @Test
    public void useConfigMovesAndLimitsTheUseDates() throws Exception {
        QTLineDetailComponent limited = line(3L, "2024-02-03");
        QTLineDetailComponent reversed = line(4L, "2024-02-03");
        new QtTieServiceImpl().getQuotaInitParam(Arrays.asList(limited, reversed));

        assertEquals(date("2024-02-10"), limited.getUseStartDate());
        assertEquals(date("2024-02-20"), limited.getUseEndDate());
        assertEquals(date("2024-02-29"), reversed.getUseStartDate());
        assertEquals(date("2024-01-29"), reversed.getUseEndDate());
        assertTrue(reversed.getErrMsg().startsWith("配置的使用结束时间早于使用时间"));
        assertNull(reversed.getErrorCode());
        assertNull(reversed.getAssignDate());
    }

    /**
     * A null argument yields an empty list rather than null.
     */
    @Test
    public void nullListGivesAnEmptyList() {
        assertTrue(new QtTieServiceImpl().getQuotaInitParam(null).isEmpty());
    }
}
