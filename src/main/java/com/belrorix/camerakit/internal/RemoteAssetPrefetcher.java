/*
 * One-argument function that, given a disk cache, reports its stats under the remote asset
 * category the first time any holder of the shared flag runs it.
 */
package com.belrorix.camerakit.internal;

import app.lens.DiskCacheMetrics;
import app.lens.FileHandle;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;
import app.lens.ValueConsumer6;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteAssetPrefetcher extends Lambda2 implements ParamFunction {
    /**
     * Shared flag: the compareAndSet below lets at most one call report.
     */
    public final AtomicBoolean started;
    public final ValueConsumer6 asset;

    public RemoteAssetPrefetcher(AtomicBoolean started, ValueConsumer6 asset) {
        super(1);
        this.started = started;
        this.asset = asset;
    }

    @Override
    public Object invoke(Object obj) {
        FileHandle diskLruCache = (FileHandle) obj;
        // A null cache is rejected before the flag is touched, so it does not use up the single
        // report.
        Preconditions6.checkNotNullParameter(diskLruCache, "cache");
        // only the first cache delivered is reported
        if (started.compareAndSet(false, true)) {
            DiskCacheMetrics.reportCacheStats(diskLruCache, asset, CameraKitAssets.REMOTE_ASSET);
        }
        return UnitValue.INSTANCE;
    }
}
