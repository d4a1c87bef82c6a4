/*
 * Memory accessor built on sun.misc.Unsafe. Doubles and floats are written and read as their raw
 * long or int bit patterns through the 64- and 32-bit accessors. Single bytes and booleans go to
 * the big-endian or little-endian helpers of UnsafeAccess, chosen by UnsafeAccess.IS_BIG_ENDIAN.
 */
package com.belrorix.camerakit.internal;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {

    @Override 
    public final void putDouble(final Object o, final long n, final double n2) {
        // doubleToLongBits folds every NaN into one canonical pattern, so a NaN payload is not
        // kept through a write and read.
        this.putLong(o, n, Double.doubleToLongBits(n2));
    }

    @Override 
    public final void putByte(final Object o, final long n, final byte b) {
        // The byte order decides which helper finds the byte at this offset.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(o, n, b);
        } else {
            UnsafeAccess.putByteLittleEndian(o, n, b);
        }
    }

    @Override 
    public final void putBoolean(final Object o, final long n, final boolean b) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            // A boolean is stored as the byte 1 for true and 0 for false.
            UnsafeAccess.putByteBigEndian(o, n, (byte)(b ? 1 : 0));
        } else {
            UnsafeAccess.putByteLittleEndian(o, n, (byte)(b ? 1 : 0));
        }
    }

    @Override 
    public final double getDouble(final Object o, final long n) {
        // This reverses putDouble: the 64 bits are read as a long and turned back into a double.
        return Double.longBitsToDouble(this.getLong(o, n));
    }

    @Override 
    public final float getFloat(final Object o, final long n) {
        return Float.intBitsToFloat(this.getInt(o, n));
    }

    @Override 
    public final byte getByte(final Object o, final long n) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getByteBigEndian(o, n);
        }
        return UnsafeAccess.getByteLittleEndian(o, n);
    }

    @Override 
    public final boolean getBoolean(final Object o, final long n) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(o, n);
        }
        return UnsafeAccess.getBooleanLittleEndian(o, n);
    }

    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override 
    public final void putFloat(final Object o, final long n, final float n2) {
        this.putInt(o, n, Float.floatToIntBits(n2));
    }
}
