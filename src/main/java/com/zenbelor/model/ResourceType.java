/*
 * Gson writes each resource kind as its capitalized value and also reads the lowercase alternate,
 * so both "grid" and "Grid" give GROUP.
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum ResourceType {
    @SerializedName(alternate = "grid", value = "Grid")
    GROUP,
    @SerializedName(alternate = "topic", value = "Topic")
    TOPIC,
    @SerializedName(alternate = "response", value = "Response")
    RESPONSE
}
