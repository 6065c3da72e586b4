/*
 * Looks up, by person and date, which att file version applies, among the rows
 * TieInitializerAttFileForQuota loaded.
 */
package kd.wtc.wtes.business.model;

import java.time.LocalDate;
import java.util.List;

import kd.wtc.wtbs.common.util.WTCDateUtils;

public class AttFileCabinet {

    private final List<AttFileModel> attFiles;

    public AttFileCabinet(List<AttFileModel> attFiles) {
        this.attFiles = attFiles;
    }

    /**
     * Returns the first of the person's files whose startdate to enddate range contains date, both
     * ends inclusive, or null if none does. When versions overlap, list order decides.
     */
    public AttFileModel getByAttPersonIdAndDate(Long attPersonId, LocalDate date) {
        return attFiles.stream()
                .filter(file -> file.getAttPersonId().equals(attPersonId)
                        && !date.isBefore(WTCDateUtils.toLocalDate(file.getDate("startdate")))
                        && !date.isAfter(WTCDateUtils.toLocalDate(file.getDate("enddate"))))
                .findFirst().orElse(null);
    }
}
