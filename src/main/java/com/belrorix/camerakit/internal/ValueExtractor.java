/*
 * A stateless singleton function that maps a RequestConfig argument to its request's value field.
 * The argument is null-checked under the name it, and any non-RequestConfig argument throws
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestConfig;

public final class ValueExtractor extends Lambda implements ParamFunction {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        RequestConfig requestConfig = (RequestConfig) obj;
        Preconditions6.checkNotNullParameter(requestConfig, "it");
        return requestConfig.request.value;
    }
}
