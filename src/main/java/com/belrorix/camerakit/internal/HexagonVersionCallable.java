/*
 * Callable that reads the loader singleton from the holder's status callback and turns the library
 * version it reports into a FeatureVersion. The version is matched by enum ordinal, with 0 to 3
 * giving NONE, V60, V65 and V66, so the version enum's declaration order must stay in step with
 * these cases.
 */
package com.belrorix.camerakit.internal;

import com.snapcv.fastdnn.HexagonNNLibraryVersion;
import com.snapcv.fastdnn.HexagonNNLoader;

import java.util.concurrent.Callable;

public final class HexagonVersionCallable<V> implements Callable {
    @Override
    public Object call() {
        app.lens.SkeletonStatusCallback skeletonStatusCallback = (app.lens.SkeletonStatusCallback) this.holder.source.statusProvider;
        HexagonNNLoader loader = (HexagonNNLoader) skeletonStatusCallback.status.getValue();
        app.lens.Preconditions6.checkNotNullExpressionValue(
                loader,
                "fastdnnHexagonLoaderSingleton"
        );

        HexagonNNLibraryVersion version = loader.b();
        // A null version or an ordinal outside 0 to 3 reaches the exception, whose message is the
        // status callback's string form.
        if (version != null) {
            int i = ((java.lang.Enum) version).ordinal();
            if (i == 0) {
                return FeatureVersion.NONE;
            } else if (i == 1) {
                return FeatureVersion.V60;
            } else if (i == 2) {
                return FeatureVersion.V65;
            } else if (i == 3) {
                return FeatureVersion.V66;
            }
        }
        throw new IllegalArgumentException(String.valueOf(skeletonStatusCallback));
    }

    public final app.lens.BooleanToLensMapper holder;

    public HexagonVersionCallable(app.lens.BooleanToLensMapper lensAvailabilityMapper) {
        this.holder = lensAvailabilityMapper;
    }
}
