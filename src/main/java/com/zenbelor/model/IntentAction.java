/*
 * Gson maps RECORD to and from the JSON value "record".
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum IntentAction {
    @SerializedName("record")
    RECORD
}
