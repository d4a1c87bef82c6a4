package com.britebex.app.zenbelor.model;

import java.io.Serializable;

/**
 * One member of a grid with name, avatar, id, organization and role; the role constants mark an
 * owner or a pending member.
 */
public class GridOwner implements Serializable {
    public static final String OWNER_ROLE = "owner";
    public static final String OWNER_ROLE_PENDING = "pending";
    private String lastName;
    private String firstName;
    private String fullName;
    private String imageUrl;
    private long id;
    private String organization;

    private String role;

    public ZenbelorImageUrl getAvatarUrl() {
        return new ZenbelorImageUrl(imageUrl);
    }

    /**
     * Uses fullName when present; otherwise joins first and last name with a space, e.g. "first"
     * and "last" give "first last".
     */
    public String getFullName() {
        return fullName == null ? firstName + " " + lastName : fullName;
    }

    public long getId() {
        return id;
    }

    public String getOrganization() {
        return organization;
    }

    public String getRole() {
        return role;
    }
}
