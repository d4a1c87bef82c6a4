package com.belrorix.camerakit.internal;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/**
 * Privileged action that scans Unsafe's declared fields and returns the first static field value
 * that is an Unsafe instance, or null when none matches.
 */
public class UnsafeFinder implements PrivilegedExceptionAction<Unsafe> {
    @Override
    public Unsafe run() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object x = field.get(null);
            if (Unsafe.class.isInstance(x)) {
                return Unsafe.class.cast(x);
            }
        }
        return null;
    }
}
