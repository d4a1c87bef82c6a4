/*
 * Single-instance Callable that returns a new, empty HashSet on every call.
 */
package com.belrorix.camerakit.internal;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetFactory implements Callable {
    INSTANCE;

    @Override // java.util.concurrent.Callable
    public Object call() {
        return new HashSet<>();
    }
}
