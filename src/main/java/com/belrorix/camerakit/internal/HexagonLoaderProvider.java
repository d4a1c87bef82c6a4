/*
 * No-argument thunk that loads the native libraries and then returns the process-wide
 * `HexagonNNLoader`, creating it on first use.
 */
package com.belrorix.camerakit.internal;

import com.snapcv.fastdnn.HexagonNNLoader;

import app.lens.NativeLibraries;
import app.lens.ThunkFunction;

public final class HexagonLoaderProvider extends LambdaBase implements ThunkFunction {

    public static final HexagonLoaderProvider INSTANCE = new HexagonLoaderProvider();

    public HexagonLoaderProvider() {
        super(0);
    }

    @Override
    public Object create() {
        // Runs on every call, before the loader is touched.
        NativeLibraries.load();
        HexagonNNLoader loader;
        // Lazily creates the shared loader.
        synchronized (HexagonNNLoader.class) {
            // Locking on the loader class makes concurrent callers of this method share a single
            // instance.
            if (HexagonNNLoader.instance == null) {
                HexagonNNLoader.instance = new HexagonNNLoader();
            }
            loader = HexagonNNLoader.instance;
        }
        return loader;
    }
}
