/*
 * Shared function reference that, given a ConfigurationSource and a ConfigurationKey, returns the
 * source's getBoolean result for that key.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.ConfigurationSource;
import app.lens.Preconditions6;

public final class BooleanConfigGetter extends AdaptedFunctionReference2 implements BiFunction {
  public static final BooleanConfigGetter INSTANCE = new BooleanConfigGetter();

  @Override
  public Object invoke(Object obj, Object obj2) {
    ConfigurationSource source = (ConfigurationSource) obj;
    ConfigurationKey key = (ConfigurationKey) obj2;
    // Only the source is null-checked; the key is passed through as given.
    Preconditions6.checkNotNullParameter(source, "p1");
    return source.getBoolean(key);
  }

  public BooleanConfigGetter() {
    // No bound receiver, so the source arrives as the first invoke argument.
    super(2, ConfigurationSource.class, "getBoolean", "getBoolean(Lcom/belrorix/config/ConfigurationKey;)Lcom/google/common/base/Optional;", 0);
  }
}
