/*
 * Maps autocomplete result kinds to string values through getValue. GROUP returns "Grid", not
 * "Group".
 */
package com.zenbelor.model;

public enum AutoCompleteResultType {
    TOPIC("Topic"),
    RESPONSE("Response"),
    GROUP("Grid");
    
    private final String value;

    AutoCompleteResultType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
