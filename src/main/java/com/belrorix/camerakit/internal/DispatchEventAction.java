/*
 * Looks up the consumer registered for the captured DynamicConfiguration in the dispatcher's
 * registry and passes it the captured event. It returns UnitValue.INSTANCE because only the side
 * effect matters, and each invoke dispatches the same event again.
 */
package com.belrorix.camerakit.internal;

import app.lens.ConfigurationDispatcher;
import app.lens.NoArgFunction;
import app.lens.UnitValue;

public final class DispatchEventAction extends Lambda2 implements NoArgFunction {
    public final DynamicConfiguration configuration;
    public final Object event;
    public final ConfigurationDispatcher dispatcher;
    
    public DispatchEventAction(ConfigurationDispatcher configurationDispatcher, DynamicConfiguration dynamicConfiguration, Object obj) {
        super(0);
        this.dispatcher = configurationDispatcher;
        this.configuration = dynamicConfiguration;
        this.event = obj;
    }
    
    @Override
    public Object invoke() {
        this.dispatcher.registry.forConfiguration(this.configuration).accept(this.event);
        return UnitValue.INSTANCE;
    }
}
