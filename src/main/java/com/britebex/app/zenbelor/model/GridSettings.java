/*
 * Holds a grid's settings type and tests it for LTI.
 */
package com.britebex.app.zenbelor.model;

import java.io.Serializable;

public class GridSettings implements Serializable {
    public static final String GRID_SETTINGS_TYPE_LTI = "lti";
    private String type;

    public String getType() {
        return type;
    }

    /**
     * True only for the exact lowercase type "lti"; a null type gives false.
     */
    public boolean isLti() {
        return GRID_SETTINGS_TYPE_LTI.equals(type);
    }
}
