/*
 * Maps each FilterApplicator to a new StateSourceWrapper that holds both this mapper, and through
 * it the screen controller, and the applicator; a new wrapper is made on every call.
 */
package com.belrorix.camerakit.internal;

import app.lens.FilterApplicator;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ScreenController;
import app.lens.StateSourceWrapper;

public final class FilterApplicatorMapper extends LambdaBase implements ParamFunction {
    public final ScreenController filters;

    public FilterApplicatorMapper(ScreenController screenController) {
        super(1);
        filters = screenController;
    }

    @Override
    public Object apply(Object obj) {
        FilterApplicator applicator = (FilterApplicator) obj;
        Preconditions6.checkNotNullParameter(applicator, "filterApplicator");
        return new StateSourceWrapper(this, applicator);
    }
}
