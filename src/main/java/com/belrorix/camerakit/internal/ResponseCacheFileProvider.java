/*
 * Supplier for a File named camera_kit_response_cache inside the app's cache directory; building
 * the File creates nothing on disk.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.io.File;

import app.lens.ValueSupplier;

public final class ResponseCacheFileProvider extends LambdaBase implements ValueSupplier {
    public final Context context;

    @Override
    public Object get() {
        return new File(this.context.getCacheDir(), "camera_kit_response_cache");
    }

    public ResponseCacheFileProvider(Context context) {
        super(0);
        this.context = context;
    }
}
