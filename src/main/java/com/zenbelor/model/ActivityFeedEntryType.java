/*
 * Names four kinds of activity feed list entries: header, event, empty and error.
 */
package com.zenbelor.model;

public enum ActivityFeedEntryType {
    HEADER,
    ACTIVITY_FEED_EVENT,
    EMPTY,
    ERROR
}
