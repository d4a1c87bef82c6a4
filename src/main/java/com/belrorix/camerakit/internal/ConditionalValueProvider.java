/*
 * Maps a Boolean argument to a value: true calls the stored provider and returns its result as a
 * ViewStubBuilder, while false returns Defaults8.EMPTY_TYPE without calling the provider.
 */
package com.belrorix.camerakit.internal;

import app.lens.Defaults8;
import app.lens.NoArgFunction;
import app.lens.ParamFunction;
import app.lens.ViewStubBuilder;

public final class ConditionalValueProvider extends LambdaBase implements ParamFunction {

    public final NoArgFunction provider;

    @Override
    public Object invoke(Object p1) {
        return ((Boolean)p1).booleanValue() ? (ViewStubBuilder)provider.invoke() : Defaults8.EMPTY_TYPE;
    }

    public ConditionalValueProvider(NoArgFunction provider) {
        super(1);
        this.provider = provider;
    }
}
