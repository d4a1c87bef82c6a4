/*
 * Gson reads vanity token errors from JSON. Each constant is matched by its snake_case serialized
 * name, not by its Java name.
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum VanityTokenError {
    @SerializedName("grid_protected")
    GRID_PROTECTED,
    @SerializedName("topic_protected")
    TOPIC_PROTECTED,
    @SerializedName("student_blocked")
    STUDENT_BLOCKED,
    @SerializedName("grid_lti_potected")
    LTI_PROTECTED
}
