/*
 * Lists activity feed sub-event kinds, each with the snake_case string that getStringValue
 * returns, such as "moderation_approved" for MODERATION_APPROVED; GENERAL maps to "general".
 */
package com.zenbelor.model;

public enum ActivityFeedSubEventType {
    MODERATION_APPROVED("moderation_approved"),
    MODERATION_AWAITING_APPROVAL("moderation_awaiting_approval"),
    GENERAL("general");
    
    private final String stringValue;

    ActivityFeedSubEventType(String stringValue) {
        this.stringValue = stringValue;
    }

    public final String getStringValue() {
        return this.stringValue;
    }
}
