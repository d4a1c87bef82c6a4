/*
 * Classifies field kinds: VECTOR and PACKED_VECTOR carry `isList` true, while SCALAR and MAP carry
 * false.
 */
package com.belrorix.camerakit.internal;

public enum FieldKind {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    private FieldKind(boolean isList2) {
        this.isList = isList2;
    }
}
