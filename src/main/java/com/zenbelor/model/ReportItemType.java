/*
 * Lists the kinds of content that can be reported (group, topic, response and comment), each with
 * the display string resource id that getDisplayString returns.
 */
package com.zenbelor.model;

public enum ReportItemType {
    GROUP(R.string.group_text),
    TOPIC(R.string.topic_text),
    RESPONSE(R.string.response_text),
    COMMENT(R.string.comment_text);

    private final int displayString;

    ReportItemType(int displayString) {
        this.displayString = displayString;
    }

    public final int getDisplayString() {
        return this.displayString;
    }
}
