// Stand-in for the task scheduler's sub task states.
package kd.wtc.wtbs.business.task.common;

public enum WTCSubTaskStatus {
    ERROR
}
