/*
 * A singleton consumer that casts its argument to Cancellable2 and requests Long.MAX_VALUE from
 * it, the largest demand a long can hold.
 */
package com.belrorix.camerakit.internal;

import app.lens.Cancellable2;
import app.lens.ValueConsumer2;

public enum UnboundedRequestConsumer implements ValueConsumer2 {
    INSTANCE;

    @Override
    public void accept(Object obj) {
        ((Cancellable2) obj).request(Long.MAX_VALUE);
    }
}
