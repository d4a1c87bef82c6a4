/*
 * Result of resolving a grid, topic or response link: it may hold the grid, topic and response
 * objects, or only a resource type and id. Getters fill gaps from what is present: access control
 * falls back from this object to its grid to guest, the grid id comes from the grid or the
 * resource, and LTI from the flag or the grid settings. Setters cover the fields a caller fills in
 * itself, next to the fromError flag.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.List;

public class GridPropsResponseV5 implements Serializable {
    /**
     * These names are compared ignoring case in the methods below.
     */
    public static final String TYPE_GRID = "Grid";
    public static final String TYPE_RESPONSE = "Response";
    public static final String TYPE_TOPIC = "Topic";
    public static final String TYPE_TOPIC_TOKEN = "TopicToken";
    private AccessControlType accessControl;
    private boolean fromError;
    private GridV5 grid;
    private String gridToken;
    private String guestControl;
    private Boolean lti;
    private long resourceId;
    private String resourceType;
    private boolean respondable;
    private ResponseV5 response;
    private List<SsoOption> ssoOptions;
    private TopicV5 topic;
    private String uid;
    private String vanityToken;

    /**
     * Maps a resource type to its api path segment ignoring case: "topic" becomes "topics", "GRID"
     * becomes "grids", anything else such as "Response" comes back unchanged; a null type throws.
     */
    public static String getApiTypeFromResource(String resourceType) {
        if (resourceType.equalsIgnoreCase(TYPE_TOPIC)) {
            return "topics";
        } else if (resourceType.equalsIgnoreCase(TYPE_GRID)) {
            return "grids";
        }
        return resourceType;
    }

    /**
     * Checked in order: an explicitly set value, then the grid's own value, then guest, so the
     * grid value is never used while this one is set.
     */
    public AccessControlType getAccessControl() {
        if (accessControl != null) {
            return accessControl;
        }

        if (hasGrid() && getGrid().getAccessControl() != null) {
            return getGrid().getAccessControl();
        }

        return AccessControlType.ACCESS_CONTROL_TYPE_GUEST;
    }

    public GridV5 getGrid() {
        return grid;
    }

    /**
     * The grid object wins over resourceId; a Grid or Topic resource type, matched ignoring case,
     * returns resourceId unchanged whatever entity it names.
     */
    public long getGridId() {
        if (hasGrid()) {
            return getGrid().getId();
        } else if (TYPE_GRID.equalsIgnoreCase(resourceType)) {
            return resourceId;
        } else if (TYPE_TOPIC.equalsIgnoreCase(resourceType)) {
            return resourceId;
        }
        // No grid and no grid or topic resource to take the id from.
        return -1L;
    }

    public String getGridToken() {
        return gridToken;
    }

    public String getGuestAccessControl() {
        return guestControl;
    }

    public long getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public ResponseV5 getResponse() {
        return response;
    }

    public List<SsoOption> getSsoOptions() {
        return ssoOptions;
    }

    public TopicV5 getTopic() {
        return topic;
    }

    public String getVanityToken() {
        return vanityToken;
    }

    public boolean hasGrid() {
        return grid != null;
    }

    public boolean hasResponse() {
        return response != null;
    }

    public boolean hasTopic() {
        return topic != null;
    }

    public boolean isFromError() {
        return fromError;
    }

    /**
     * @return A boolean indicating if this grid is an LTI grid
     */
    public boolean isLti() {
        // lti is a Boolean, so it is null-checked before unboxing; a null or false flag defers to
        // the grid's settings type.
        return (lti != null && lti)
                || (hasGrid() && getGrid().getSettings() != null && getGrid().getSettings().isLti());
    }

    public boolean isRespondable() {
        return respondable;
    }

    public void setAccessControl(AccessControlType accessControlType) {
        this.accessControl = accessControlType;
    }

    public void setFromError(boolean fromError) {
        this.fromError = fromError;
    }

    public void setGuestAccessControl(String guestAccessControl) {
        this.guestControl = guestAccessControl;
    }

    public void setLti(Boolean lti) {
        this.lti = lti;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSsoOptions(List<SsoOption> ssoOptions) {
        this.ssoOptions = ssoOptions;
    }
}
