/*
 * Creates a TypedDataStore from the stored bytes and a parser fetched from the serializer provider
 * on each invoke; a null from the provider is rejected, and a value that is not a JsonParser
 * throws ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.JsonParser;
import app.lens.NoParamFunction;
import app.lens.Preconditions6;
import app.lens.TypedDataStore;
import app.lens.ValueProvider4;

public final class SerializedDataSupplier extends LambdaBase implements NoParamFunction {
    public final byte[] bytes;
    public final ValueProvider4 serializer;

    public SerializedDataSupplier(boolean z, byte[] bArr, ValueProvider4 valueProvider4) {
        super(0);
        this.bytes = bArr;
        this.serializer = valueProvider4;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        Object obj = this.serializer.get();
        Preconditions6.checkExpressionNotNull(obj, "serializer.get()");
        return new TypedDataStore((JsonParser) obj, this.bytes);
    }
}
