/*
 * Shared function reference to the InputStreamSource constructor: invoke wraps the given
 * InputStream in a new InputStreamSource. The base class receives that constructor's name and JVM
 * signature.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;

import app.lens.InputStreamSource;
import app.lens.ParamFunction;

public final class StreamWrapperFunction extends FunctionReferenceBase implements ParamFunction {
    public static final StreamWrapperFunction INSTANCE = new StreamWrapperFunction();

    @Override
    public Object invoke(Object input) {
        InputStream inputStream = (InputStream) input;
        return new InputStreamSource(inputStream);
    }

    public StreamWrapperFunction() {
        super(1, InputStreamSource.class, "<init>", "<init>(Ljava/io/InputStream;)V", 0);
    }
}
