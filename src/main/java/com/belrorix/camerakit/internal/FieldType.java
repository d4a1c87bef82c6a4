/*
 * Field kinds, each paired with a zero-like default: numeric zeros, false, an empty string,
 * ByteString2.EMPTY, or null for ENUM and MESSAGE.
 */
package com.belrorix.camerakit.internal;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString2.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    private FieldType(Object paramObject) {
        this.defaultDefault = paramObject;
    }
}
