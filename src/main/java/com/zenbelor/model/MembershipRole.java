/*
 * Maps membership roles to and from their JSON values through Gson. Each role also carries a
 * nullable display string resource id, returned by getDisplayText.
 */
package com.zenbelor.model;

import com.google.gson.annotations.SerializedName;

public enum MembershipRole {
    /**
     * REQUESTED has no display text, so getDisplayText returns null for it. OWNER and
     * OWNER_ROLE_PENDING share the group_lead string.
     */
    @SerializedName("requested")
    REQUESTED(null),
    @SerializedName("owner")
    OWNER(R.string.group_lead),
    @SerializedName("owner_role_pending")
    OWNER_ROLE_PENDING(R.string.group_lead),
    @SerializedName("co_owner")
    CO_OWNER(R.string.colead),
    @SerializedName("member")
    MEMBER(R.string.member),
    @SerializedName("invited")
    INVITED(R.string.invited);
    
    private final Integer displayText;

    MembershipRole(Integer displayText) {
        this.displayText = displayText;
    }

    public final Integer getDisplayText() {
        return this.displayText;
    }
}
