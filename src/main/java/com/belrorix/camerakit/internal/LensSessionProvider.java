/*
 * Supplies a new MediaPickerComponent on each invoke, built from the session event source,
 * processor callback and event stream captured at construction. Nothing is cached, so two calls
 * give two separate components.
 */
package com.belrorix.camerakit.internal;

import app.lens.MediaPickerComponent;
import lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.ProcessorCallback;
import app.lens.SessionEventSource;

public final class LensSessionProvider extends LambdaBase implements NoArgFunction {
    public final SessionEventSource config;
    public final ProcessorCallback effects;
    public final Observable2 events;

    public LensSessionProvider(SessionEventSource sessionEventSource, ProcessorCallback processorCallback, Observable2 observable2) {
        super(0);
        this.config = sessionEventSource;
        this.effects = processorCallback;
        this.events = observable2;
    }

    @Override
    public Object invoke() {
        return new MediaPickerComponent(this.config, this.effects, this.events);
    }
}
