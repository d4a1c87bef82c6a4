/*
 * Kinds of token a JSON reader can report, from structural brackets and names to scalar values,
 * with END_DOCUMENT marking the end of input.
 */
package com.belrorix.camerakit.internal;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
