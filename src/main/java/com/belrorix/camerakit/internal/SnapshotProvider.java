/*
 * Each produce call takes a fresh snapshot of the downloader's store and passes it to
 * SnapshotUtils' default-argument variant with the values 2 and null, returning the result.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensDownloader;
import app.lens.Producer;
import app.lens.SnapshotUtils;

public final class SnapshotProvider extends LambdaBase implements Producer {

    public final LensDownloader lensDownloader;

    public SnapshotProvider(LensDownloader lensDownloader) {
        super(0);
        this.lensDownloader = lensDownloader;
    }

    @Override
    public Object produce() {
        return SnapshotUtils.snapshotOf$default(this.lensDownloader.store.snapshot(), 2, null, 2, null);
    }
}
