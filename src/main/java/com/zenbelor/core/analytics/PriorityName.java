/*
 * Maps each log priority level to a display name, which getPriority returns, such as "Warn" for
 * WARN.
 */
package com.zenbelor.core.analytics;

public enum PriorityName {
    VERBOSE("Verbose"),
    INFO("Info"),
    ASSERT("Assert"),
    DEBUG("Debug"),
    WARN("Warn");

    private final String priority;

    PriorityName(String priority) {
        this.priority = priority;
    }

    public final String getPriority() {
        return this.priority;
    }
}
