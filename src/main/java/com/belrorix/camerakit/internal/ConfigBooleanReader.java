/*
 * Function-reference object for Marker16.getBoolean(ConfigurationKey), used as a two-argument
 * function through the shared INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiParamFunction;
import app.lens.Marker16;
import app.lens.Preconditions6;

public final class ConfigBooleanReader extends FunctionReferenceBase implements BiParamFunction {
    public static final ConfigBooleanReader INSTANCE = new ConfigBooleanReader();

    /**
     * Casts the arguments to Marker16 and ConfigurationKey, null-checks both, and returns
     * Boolean.FALSE whatever the key is.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        Marker16 holder = (Marker16) obj;
        ConfigurationKey key = (ConfigurationKey) obj2;
        Preconditions6.checkNotNullParameter(holder, "p1");
        Preconditions6.checkNotNullParameter(key, "p2");
        Preconditions6.checkNotNullParameter(key, "key");
        return Boolean.FALSE;
    }

    public ConfigBooleanReader() {
        super(2, Marker16.class, "getBoolean", "getBoolean(Lcom/belrorix/config/ConfigurationKey;)Z", 0);
    }
}
