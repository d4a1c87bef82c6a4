/*
 * Lists session attributes, each paired with the key that getEventName returns. Keys can differ
 * from the constant names: GROUP_ID gives "grid_id" and CURRENT_FRAGMENT gives "screen".
 */
package com.zenbelor.core.analytics;

public enum SessionAttribute {
    TOPIC_ID("topic_id"),
    GROUP_ID("grid_id"),
    CURRENT_FRAGMENT("screen"),
    ACCESS_CONTROL("access_control"),
    ROLE("role"),
    MEMBER_ID("member_id"),
    DEVICE_TYPE("device_type"),
    CONNECTION_TYPE("connection_type"),
    CONNECTION_STRENGTH("connection_strength"),
    DOWNSTREAM_BANDWIDTH("downstream_bandwidth"),
    UPSTREAM_BANDWIDTH("upstream_bandwidth");
    
    private final String eventName;

    SessionAttribute(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return this.eventName;
    }
}
