/*
 * Builds a LensPreset from a position and a DefaultsHolder. The position serves both as the
 * preset's index and, as decimal text, as its LensId. Example: 3 yields LensId "3" with index 3.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.DefaultsHolder;
import app.lens.LensId;
import app.lens.LensPreset;
import app.lens.Preconditions6;

public final class UriKeyedItemFactory extends LambdaBase implements BiFunction {
    public static final UriKeyedItemFactory INSTANCE = new UriKeyedItemFactory();

    @Override
    public Object invoke(Object indexValue, Object uriValue) {
        int intValue = ((Number) indexValue).intValue();
        DefaultsHolder uri = (DefaultsHolder) uriValue;
        Preconditions6.checkNotNullParameter(uri, "uri");
        return new LensPreset(new LensId(String.valueOf(intValue)), uri, intValue);
    }

    public UriKeyedItemFactory() {
        super(2);
    }
}
