/*
 * Each produce call subscribes the stream mapper's listener to the location processor and converts
 * what subscribe returns into a Disposable, so the caller ends it by disposing. Every call creates
 * a separate subscription.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LocationProcessor;

import app.lens.CloseableUtilsKt;
import app.lens.ProcessorStreamMapper;
import app.lens.Producer;

public final class SessionResultProvider extends LambdaBase implements Producer {

    public final ProcessorStreamMapper streamMapper;

    public final LocationProcessor locationProcessor;

    public SessionResultProvider(ProcessorStreamMapper processorStreamMapper, LocationProcessor locationProcessor) {
        super(0);
        this.streamMapper = processorStreamMapper;
        this.locationProcessor = locationProcessor;
    }

    @Override
    public Object produce() {
        return CloseableUtilsKt.toDisposable(this.locationProcessor.subscribe(this.streamMapper.listener));
    }
}
