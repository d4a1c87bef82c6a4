/*
 * Maps search kinds to the lowercase values that getValue returns, such as "video" for VIDEO.
 */
package com.zenbelor.model;

public enum SearchType {
    VIDEO("video"),
    TOPIC("topic"),
    GROUP("group");
    
    private final String value;

    SearchType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
