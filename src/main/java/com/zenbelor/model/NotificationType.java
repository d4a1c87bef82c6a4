/*
 * Holds a single notification type, GROUP, whose getDisplayString returns "groups".
 */
package com.zenbelor.model;

public enum NotificationType {
    GROUP("groups");
    
    private final String displayString;

    NotificationType(String displayString) {
        this.displayString = displayString;
    }

    public final String getDisplayString() {
        return this.displayString;
    }
}
