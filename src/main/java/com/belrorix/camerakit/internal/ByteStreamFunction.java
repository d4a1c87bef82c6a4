/*
 * Stateless function reference, shared through INSTANCE, that turns a CloseableSource into the
 * input stream of its underlying source.
 */
package com.belrorix.camerakit.internal;

import app.lens.CloseableSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class ByteStreamFunction extends FunctionReferenceBase implements ParamFunction {
    public static final ByteStreamFunction INSTANCE;

    @Override 
    public Object invoke(final Object o) {
        final CloseableSource body = (CloseableSource) o;
        // A null body fails here, before getSource is reached.
        Preconditions6.checkNotNullParameter(body, "p1");
        return body.getSource().inputStream();
    }

    static {
        INSTANCE = new ByteStreamFunction();
    }

    public ByteStreamFunction() {
        // Unbound reference, so no receiver is passed; only arity, owner class, method name and
        // signature.
        super(1, CloseableSource.class, "byteStream", "byteStream()Ljava/io/InputStream;", 0);
    }
}
