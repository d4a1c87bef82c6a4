package com.belrorix.camerakit.internal;

import app.lens.ResourceProviderBase;
import app.lens.ValueAccessor;

/**
 * Property reference named "uri" on ResourceProviderBase. Its get returns the object's
 * getResource() result, and one shared instance is exposed as INSTANCE.
 */
public final class UriProperty extends PropertyReferenceBase {
    public static final ValueAccessor INSTANCE;

    @Override 
    public Object get(final Object o) {
        // The argument must be a ResourceProviderBase; anything else fails with
        // ClassCastException.
        return ((ResourceProviderBase)o).getResource();
    }

    static {
        INSTANCE = new UriProperty();
    }

    public UriProperty() {
        super(ResourceProviderBase.class, "uri", "getUri()Lcom/belrorix/lenses/common/Uri;", 0);
    }
}
