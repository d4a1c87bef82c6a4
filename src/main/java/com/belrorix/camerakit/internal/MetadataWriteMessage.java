/*
 * Singleton no-argument function that returns the fixed message used when writing user metadata
 * fails.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;

public final class MetadataWriteMessage extends Lambda2 implements NoArgFunction {
    public static final MetadataWriteMessage INSTANCE = new MetadataWriteMessage();

    public MetadataWriteMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "failed to write user metadata, exception";
    }
}
