/*
 * Lists the search result tabs, each with a position, a title string resource id and an English
 * name.
 */
package com.zenbelor.model;

public enum SearchResultPage {
    ALL(0, R.string.all_search, "All"),
    RESPONSE(1, R.string.videos, "Video"),
    TOPIC(2, R.string.topics, "Topic"),
    GROUP(3, R.string.groups, "Group");
    
    private final int position;
    private final String stringValue;
    private final int value;

    /**
     * The arguments are position, resource id, then name. For RESPONSE that gives position 1,
     * value R.string.videos and stringValue "Video". Positions 0 to 3 follow declaration order.
     */
    SearchResultPage(int position, int value, String stringValue) {
        this.position = position;
        this.value = value;
        this.stringValue = stringValue;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final int getValue() {
        return this.value;
    }
}
