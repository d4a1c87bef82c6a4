/*
 * Maps user roles to and from JSON through Gson and classifies them. isAdmin holds for OWNER and
 * CO_OWNER, isMember holds only for MEMBER, and PENDING satisfies neither.
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum UserRole {
    @SerializedName("member")
    MEMBER,
    @SerializedName("owner")
    OWNER,
    @SerializedName("co_owner")
    CO_OWNER,
    @SerializedName("pending")
    PENDING;

    public final boolean isAdmin() {
        return this == OWNER || this == CO_OWNER;
    }

    public final boolean isMember() {
        return this == MEMBER;
    }
}
