/*
 * Supplier that creates a new MediaMetadataRetriever on each call; the caller owns that instance
 * and is responsible for releasing it.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaMetadataRetriever;

import app.lens.ValueSupplier;

public final class MetadataRetrieverFactory extends LambdaBase implements ValueSupplier {
    public static final MetadataRetrieverFactory INSTANCE = new MetadataRetrieverFactory();

    @Override
    public Object get() {
        return new MediaMetadataRetriever();
    }

    public MetadataRetrieverFactory() {
        super(0);
    }
}
