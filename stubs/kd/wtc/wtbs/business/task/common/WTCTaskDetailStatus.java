// Stand-in for the task scheduler's task detail states.
package kd.wtc.wtbs.business.task.common;

public enum WTCTaskDetailStatus {
    ACCOUNTING("B"), FAIL("D");

    public final String code;

    WTCTaskDetailStatus(String code) {
        this.code = code;
    }
}
