/*
 * Returns a fresh System.nanoTime() reading, boxed as a Long, on each produce() call; the
 * constructor passes 0 to Lambda2, and INSTANCE is a shared ready-made object.
 */
package com.belrorix.camerakit;

import com.belrorix.camerakit.internal.Lambda2;

import app.lens.Producer;

/** Supplies {@link System#nanoTime()}. */
public final class NanoTimeSupplier extends Lambda2 implements Producer {

    public static final NanoTimeSupplier INSTANCE = new NanoTimeSupplier();

    @Override
    public Object produce() {
        return Long.valueOf(System.nanoTime());
    }

    public NanoTimeSupplier() {
        super(0);
    }
}
