/*
 * Predicate that returns true for any string that differs from the id of the configured entry.
 */
package com.belrorix.camerakit.internal;

import app.lens.FilterInfo;
import app.lens.ParamFunction;
import app.lens.Preconditions6;

public final class NonMatchingNameFilter extends Lambda2 implements ParamFunction {
    public final FilterInfo config;

    public NonMatchingNameFilter(FilterInfo filterInfo) {
        super(1);
        this.config = filterInfo;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Preconditions6.checkNotNullParameter(str, "it");
        // With entry id "lens1", "lens1" gives false and "lens2" gives true; the id is read from
        // the config on each call.
        return !Preconditions6.areEqual(str, this.config.entry.id);
    }
}
