/*
 * Lists six value kinds, from boolean to string, in a fixed ordinal order.
 */
package com.belrorix.camerakit.internal;

public enum ValueType2 {
    BOOLEAN,
    INTEGER,
    LONG,
    FLOAT,
    DOUBLE,
    STRING
}
