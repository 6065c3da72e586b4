/*
 * Resolves reference-date ids to dates for one person. Each wtbd_refdate row names a field, which
 * is read from the attend-person row first and from the att file row when the person has no value.
 */
package kd.wtc.wtes.business.quota.util;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;

public class RefDateUtils {

    public static Map<Long, Date> getRefDateMap(AttendPersonModel attendPerson, AttFileModel attFile, Long attPersonId,
                                                List<Long> refDateIds, LocalDate date, Map<String, Object> initParams) {
        Map<Long, Date> refDateMap = new HashMap<>();
        // Ids with no wtbd_refdate row are missing from the map rather than mapped to null.
        for (Map<String, Object> refDate : QueryServiceHelper.query("wtbd_refdate", new QFilter("id", "in", refDateIds))) {
            String field = (String) refDate.get("field");
            Date value = attendPerson == null ? null : attendPerson.getDate(field);
            // Example: id 900 names entrydate, and the attend-person row gives 2024-03-15, so the
            // map holds 900 to 2024-03-15. If both rows lack the field, or both models are null,
            // the entry's value is null.
            refDateMap.put((Long) refDate.get("id"), value == null && attFile != null ? attFile.getDate(field) : value);
        }
        return refDateMap;
    }
}
