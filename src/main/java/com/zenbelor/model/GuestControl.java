/*
 * Gson maps TOPIC_PASSWORD to and from the JSON value "password".
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum GuestControl {
    @SerializedName("password")
    TOPIC_PASSWORD
}
