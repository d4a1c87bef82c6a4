package com.belrorix.camerakit.internal;

/**
 * Data kinds, each tied to a fixed int code stored in a private field; the codes are not
 * contiguous.
 */
public enum DataType {
    RAW(0),
    UTF8(1),
    UTF16(2),
    INT8(65),
    INT16(66),
    INT32(67),
    FLOAT32(23),
    FLOAT64(24),
    IMAGE(13),
    BMP(27);

    private final int value;

    private DataType(final int val) {
        this.value = val;
    }
}
