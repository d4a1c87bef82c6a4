/*
 * Names three pending intent kinds: activity, service and broadcast.
 */
package com.zenbelor.model;

public enum PendingIntentType {
    ACTIVITY,
    SERVICE,
    BROADCAST
}
