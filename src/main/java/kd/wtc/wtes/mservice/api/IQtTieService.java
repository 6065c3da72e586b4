/*
 * Declares one synchronous submission call taking a WTCTaskParam.
 */
package kd.wtc.wtes.mservice.api;

import kd.wtc.wtbs.business.task.executor.WTCTaskParam;

public interface IQtTieService {

    void syncSubmitTieEngine(WTCTaskParam taskParams);
}
