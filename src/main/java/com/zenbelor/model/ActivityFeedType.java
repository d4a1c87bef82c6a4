/*
 * Maps the two activity feed kinds to the names that getStringValue returns: "UserActivity" for
 * the general feed and "ReminderUserActivity" for the reminder feed.
 */
package com.zenbelor.model;

public enum ActivityFeedType {
    GENERAL_ACTIVITY_FEED("UserActivity"),
    REMINDER_ACTIVITY_FEED("ReminderUserActivity");
    
    private final String stringValue;

    ActivityFeedType(String stringValue) {
        this.stringValue = stringValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }
}
