/*
 * Function reference to Marker16.getBoolean with two arguments, the receiver and a
 * ConfigurationKey.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.Marker16;
import app.lens.Preconditions6;

public final class ConfigBooleanAccessor extends AdaptedFunctionReference2 implements BiFunction {
    public static final ConfigBooleanAccessor INSTANCE = new ConfigBooleanAccessor();

    public ConfigBooleanAccessor() {
        super(2, Marker16.class, "getBoolean", "getBoolean(Lcom/belrorix/config/ConfigurationKey;)Z", 0);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Marker16 marker16 = (Marker16) obj;
        ConfigurationKey configurationKey = (ConfigurationKey) obj2;
        Preconditions6.checkNotNull(marker16, "p1");
        Preconditions6.checkNotNull(configurationKey, "p2");
        Preconditions6.checkNotNull(configurationKey, "key");
        // Both arguments are null-checked, the key twice, and then Boolean.FALSE is returned for
        // every key without calling marker16.
        return Boolean.FALSE;
    }
}
