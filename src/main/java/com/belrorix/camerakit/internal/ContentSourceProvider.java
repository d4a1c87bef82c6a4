/*
 * Supplies an ActionConsumer3 that forwards items to the target of the stored SourceHolder.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActionConsumer3;
import lens.SourceHolder;
import lens.WaitingFlag;

public final class ContentSourceProvider extends LambdaBase implements WaitingFlag {
    public final SourceHolder source;

    @Override 
    public Object invoke() {
        // The target is read from the holder on each invoke.
        return new ActionConsumer3(new OnNextForwarder(this.source.target));
    }

    public ContentSourceProvider(final SourceHolder source) {
        super(0);
        this.source = source;
    }
}
