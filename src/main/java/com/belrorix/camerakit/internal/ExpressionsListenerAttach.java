/*
 * A one-argument callback that, given an LSCoreManagerWrapper, sets a new
 * ExpressionsListenerAdapter as the wrapper's expressions listener. The adapter is constructed
 * with this callback object, which carries the expressionsSource field. Each invoke creates a
 * separate adapter.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ExpressionsListenerAdapter;
import app.lens.LensReportSource;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UnitValue;

public final class ExpressionsListenerAttach extends Lambda implements ParamFunction {
    public final LensReportSource expressionsSource;

    public ExpressionsListenerAttach(LensReportSource expressionsSource) {
        super(1);
        this.expressionsSource = expressionsSource;
    }

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        // The wrapper is null-checked under the name $receiver before any listener is set on it.
        Preconditions6.checkNotNullParameter(lSCoreManagerWrapper, "$receiver");
        lSCoreManagerWrapper.setExpressionsListener(new ExpressionsListenerAdapter(this));
        // Returns the unit marker, since the work is the side effect on the wrapper.
        return UnitValue.INSTANCE;
    }
}
