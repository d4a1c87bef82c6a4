/*
 * Property reference to the `uri` getter of `ResourceProviderBase`. `get` casts its argument and
 * calls `getUri` directly.
 */
package com.belrorix.camerakit.internal;

import app.lens.ResourceProviderBase;
import app.lens.ValueAccessor;

public final class UriPropertyReference extends PropertyReferenceBase {
    public static final ValueAccessor INSTANCE = new UriPropertyReference();

    public UriPropertyReference() {
        super(ResourceProviderBase.class, "uri", "getUri()Lcom/belrorix/lenses/common/Uri;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ResourceProviderBase) obj).getUri();
    }
}
