/*
 * Supplies an immutable integer-to-integer table whose keys are the powers of two from 1 to 65536;
 * keys 2 and 4 share the value 11.
 */
package com.belrorix.camerakit.internal;

import app.lens.ValueSupplier;

public final class CodecProfileMap extends LambdaBase implements ValueSupplier {
    public static final CodecProfileMap INSTANCE = new CodecProfileMap();

    @Override
    public Object get() {
        // A new map is built on every get() call rather than held in a field.
        return AbstractImmutableMap.builder().put(1, 10).put(2, 11).put(4, 11).put(8, 12).put(16, 13).put(32, 20).put(64, 21).put(128, 22).put(256, 30).put(512, 31).put(1024, 32).put(2048, 40).put(4096, 41).put(8192, 42).put(16384, 50).put(32768, 51).put(65536, 52).build();
    }

    public CodecProfileMap() {
        super(0);
    }
}
