/*
 * Feature version constants, each holding a short string id in a private field.
 */
package com.belrorix.camerakit.internal;

public enum FeatureVersion {
    NONE(""),
    V60("v60"),
    V65("v65"),
    V66("v66");

    private final String id;

    private FeatureVersion(String id) {
        this.id = id;
    }
}
