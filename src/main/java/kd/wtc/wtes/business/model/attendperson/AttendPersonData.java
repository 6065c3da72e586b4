/*
 * Finds the attend-person row valid on a date for an att file's person, among the rows
 * TieInitializerAttPersonInfoForQuota loaded.
 */
package kd.wtc.wtes.business.model.attendperson;

import java.time.LocalDate;
import java.util.List;

import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.model.AttFileModel;

public class AttendPersonData {

    private final List<AttendPersonModel> attendPersons;

    public AttendPersonData(List<AttendPersonModel> attendPersons) {
        this.attendPersons = attendPersons;
    }

    /**
     * Matches on the file's attperson, not on the file id. It returns the first row whose
     * inclusive startdate to enddate range contains date, and null when attFile is null or nothing
     * matches. Example: file 11 with person 1 on 2024-03-01 finds the seeded 2024-01-01 to
     * 2099-12-31 row.
     */
    public AttendPersonModel getByBidAndDate(AttFileModel attFile, LocalDate date) {
        if (attFile == null) {
            return null;
        }
        return attendPersons.stream()
                .filter(person -> person.getAttPersonId().equals(attFile.getAttPersonId())
                        && !date.isBefore(WTCDateUtils.toLocalDate(person.getDate("startdate")))
                        && !date.isAfter(WTCDateUtils.toLocalDate(person.getDate("enddate"))))
                .findFirst().orElse(null);
    }
}
