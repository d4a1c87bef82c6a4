/*
 * Lists the value kinds: integer, float, string, long and byte buffer.
 */
package com.belrorix.camerakit.internal;

public enum ValueType {
    INTEGER,
    FLOAT,
    STRING,
    LONG,
    BYTE_BUFFER;

    private ValueType() {
    }
}
