/*
 * A condition whose evaluate call builds an immutable map from the integer keys 0 through 7 to
 * fixed integer values.
 */
package com.belrorix.camerakit.internal;

import app.lens.Condition;

public final class ConfigurationMap extends LambdaBase implements Condition {
    public static final ConfigurationMap INSTANCE = new ConfigurationMap();

    @Override
    public Object evaluate() {
        // Builds a new map on every call, and INSTANCE itself keeps no state between calls.
        return AbstractImmutableMap.builder()
                .put(Integer.valueOf(0), Integer.valueOf(2))
                .put(Integer.valueOf(1), Integer.valueOf(8))
                .put(Integer.valueOf(2), Integer.valueOf(13))
                .put(Integer.valueOf(3), Integer.valueOf(6))
                .put(Integer.valueOf(4), Integer.valueOf(4))
                .put(Integer.valueOf(5), Integer.valueOf(5))
                .put(Integer.valueOf(6), Integer.valueOf(16))
                .put(Integer.valueOf(7), Integer.valueOf(18))
                .build();
    }

    public ConfigurationMap() {
        super(0);
    }
}
