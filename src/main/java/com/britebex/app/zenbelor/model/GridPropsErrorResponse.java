/*
 * Carries what the grid props endpoint reports when access fails: the error text, guest and access
 * control settings, SSO options and the grid or topic resource involved.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;
import java.util.List;

/**
 * Error response from the grid props v5 endpoint.
 */
public class GridPropsErrorResponse implements Serializable {
    private static final String LTI_ERROR = "lti";
    private String error;
    private String guestControl;
    private ResourceV5 resource;
    private AccessControlType accessControl;
    private List<SsoOption> ssoOptions;

    public AccessControlType getAccessControl() {
        return accessControl;
    }
    public String getError() {
        return error;
    }

    public String getGuestAccessControl() {
        return guestControl;
    }

    /**
     * @return The entity id (i.e., grid or topic id) associated with the error
     * response.
     */
    public long getId() {
        // Requires resource to be non-null, as does getType.
        return resource.getId();
    }

    public List<SsoOption> getSsoOptions() {
        return ssoOptions;
    }

    /**
     * @return The entity type (i.e., grid or topic) associated with the error
     * response.
     */
    public String getType() {
        return resource.getType();
    }

    /**
     * @return True if the error was an lti error.
     */
    public boolean isLti() {
        // Case-sensitive substring test, so "lti_required" gives true and "LTI" gives false; a
        // null error gives false.
        return error != null && error.contains(LTI_ERROR);
    }
}
