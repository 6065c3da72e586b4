/*
 * The read side of a quota request, used by TieInitCycleSetForQuota. QuotaRequestStd implements it
 * and inherits all getters except getRegQtTypeIds from TieRequestStd.
 */
package kd.wtc.wtes.business.quota.service;

import java.time.LocalDate;
import java.util.List;

public interface QuotaRequest {

    LocalDate getStartDate();

    LocalDate getEndDate();

    List<Long> getAttPersonIds();

    List<Long> getAttFileBoIds();

    List<Long> getRegQtTypeIds();
}
