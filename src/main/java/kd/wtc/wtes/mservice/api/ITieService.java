/*
 * Declares two ways to submit: from a dispatch request, or synchronously from task parameters.
 */
package kd.wtc.wtes.mservice.api;

import kd.wtc.wtbs.business.task.dispatch.WTCTaskDispatchRequest;
import kd.wtc.wtbs.business.task.executor.WTCTaskParam;

public interface ITieService {

    void submitTieEngine(WTCTaskDispatchRequest request);

    void syncSubmitTieEngine(WTCTaskParam taskParams);
}
