/*
 * A view over one wtp_attfilebase row. The getters cast the raw values, so attperson must be a
 * Long and date fields must be Dates.
 */
package kd.wtc.wtes.business.model;

import java.util.Date;
import java.util.Map;

public class AttFileModel {

    private final Map<String, Object> row;

    public AttFileModel(Map<String, Object> row) {
        this.row = row;
    }

    public Long getAttPersonId() { return (Long) row.get("attperson"); }
    public Date getDate(String field) { return (Date) row.get(field); }
}
