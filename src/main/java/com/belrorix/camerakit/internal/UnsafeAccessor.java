/*
 * Abstract base over sun.misc.Unsafe. Offset queries and int, long and object reads and writes are
 * delegated directly in final methods, while double, float, boolean and byte access is left to
 * subclasses. Callers get field offsets from objectFieldOffset, or compute an array element's
 * offset as arrayBaseOffset plus index times arrayIndexScale. They then pass that offset, with the
 * target object, to the get and put methods.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public Unsafe unsafe;

    public abstract double getDouble(Object target, long offset);

    public abstract boolean getBoolean(Object target, long offset);

    public abstract byte getByte(Object target, long offset);

    public abstract float getFloat(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);

    public UnsafeAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public final int arrayBaseOffset(Class<?> type) {
        return this.unsafe.arrayBaseOffset(type);
    }

    /**
     * Example: with a base of 16 and a scale of 4, element 3 sits at offset 16 + 3 * 4 = 28.
     */
    public final int arrayIndexScale(Class<?> type) {
        return this.unsafe.arrayIndexScale(type);
    }

    public final void putObject(Object target, long offset, Object value) {
        this.unsafe.putObject(target, offset, value);
    }

    public final Object getObject(Object target, long offset) {
        return this.unsafe.getObject(target, offset);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    public final void putInt(Object target, long offset, int value) {
        this.unsafe.putInt(target, offset, value);
    }

    public final long getLong(Object target, long offset) {
        return this.unsafe.getLong(target, offset);
    }

    public final int getInt(Object target, long offset) {
        return this.unsafe.getInt(target, offset);
    }
}
