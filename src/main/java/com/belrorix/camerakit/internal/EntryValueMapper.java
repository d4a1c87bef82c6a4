/*
 * Shared singleton function that takes a Map.Entry whose value is an Observable2 and returns
 * share() of that value, ignoring the key.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class EntryValueMapper extends LambdaBase implements ParamFunction {

    public static final EntryValueMapper INSTANCE = new EntryValueMapper();

    public EntryValueMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Preconditions6.checkParameterIsNotNull(entry, "it");
        // A value that is not an Observable2 fails this cast with a ClassCastException.
        return ((Observable2) entry.getValue()).share();
    }
}
