/*
 * Defers setting the native library path of MrcsNativeLibraryHelper until the callable is run.
 */
package com.belrorix.camerakit.internal;

import com.mrcs.MrcsNativeLibraryHelper;

import java.util.concurrent.Callable;

import app.lens.UnitValue;

public final class NativeLibrarySetter<V> implements Callable<Object> {

    public final String $nativeLibraryPath;

    public NativeLibrarySetter(String str) {
        this.$nativeLibraryPath = str;
    }

    @Override
    public Object call() {
        // The path is stored at construction and applied only when call runs, on whatever thread
        // executes it.
        MrcsNativeLibraryHelper.setNativeLibraryPath(this.$nativeLibraryPath);
        return UnitValue.INSTANCE;
    }
}
