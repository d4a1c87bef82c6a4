/*
 * Function object that reads the "uri" query parameter from a DefaultsHolder's Android Uri form
 * and parses it with DefaultsHolder.shared.fromString.
 */
package com.belrorix.camerakit.internal;

import app.lens.DefaultsHolder;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UriConversionsKt;

public final class UriQueryExtractor extends LambdaBase implements ParamFunction {
    public static final UriQueryExtractor INSTANCE = new UriQueryExtractor();

    @Override
    public Object invoke(Object obj) {
        DefaultsHolder value = (DefaultsHolder) obj;
        Preconditions6.checkParameterNotNull(value, "it");
        // If the parameter is missing, getQueryParameter returns null, and fromString receives
        // that null.
        return DefaultsHolder.shared.fromString(UriConversionsKt.toAndroidUri(value).getQueryParameter("uri"));
    }

    public UriQueryExtractor() {
        super(1);
    }
}
