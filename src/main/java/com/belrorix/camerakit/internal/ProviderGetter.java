/*
 * Function reference bound to get on a ValueProvider4. Each call reads the receiver's current
 * value and casts it to RpcService.
 */
package com.belrorix.camerakit.internal;

import app.lens.ObjectSupplier;
import app.lens.RpcService;
import app.lens.ValueProvider4;

public final class ProviderGetter extends FunctionReferenceBase implements ObjectSupplier {
    public ProviderGetter(ValueProvider4 provider) {
        super(0, provider, ValueProvider4.class, "get", "get()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get() {
        return (RpcService) ((ValueProvider4) this.receiver).get();
    }
}
