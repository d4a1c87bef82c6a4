/*
 * Function reference to ConfigurationReader.getBoolean that takes the reader and a
 * ConfigurationKey as its two arguments and returns the reader's result. Only the reader is
 * null-checked; the key is passed through as given.
 */
package com.belrorix.camerakit.internal;

import app.lens.ConfigurationReader;
import app.lens.Preconditions6;
import app.lens.TwoArgFunction;

public final class ConfigBooleanGetter extends FunctionReferenceBase implements TwoArgFunction {
    public static final ConfigBooleanGetter INSTANCE = new ConfigBooleanGetter();
    
    public ConfigBooleanGetter() {
        // Records arity 2, the owner class, the method name and its JVM signature.
        super(2, ConfigurationReader.class, "getBoolean", "getBoolean(Lcom/belrorix/config/ConfigurationKey;)Lcom/google/common/base/Optional;", 0);
    }
    
    @Override
    public Object invoke(Object obj, Object obj2) {
        ConfigurationReader configurationReader = (ConfigurationReader) obj;
        ConfigurationKey key = (ConfigurationKey) obj2;
        Preconditions6.checkParameterNotNull(configurationReader, "p1");
        return configurationReader.getBoolean(key);
    }
}
