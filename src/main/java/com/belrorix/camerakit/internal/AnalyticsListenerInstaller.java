/*
 * Installs analytics reporting on a core manager: invoke takes an LSCoreManagerWrapper, rejects
 * null, and sets on it a new AnalyticsListenerImpl built from this object, through which the
 * listener can reach the ReportStore held in analytics.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.AnalyticsListenerImpl;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ReportStore;
import app.lens.UnitValue;

public final class AnalyticsListenerInstaller extends LambdaBase implements ParamFunction {
    public final ReportStore analytics;

    @Override
    public Object invoke(Object obj) {
        LSCoreManagerWrapper wrapper = (LSCoreManagerWrapper) obj;
        Preconditions6.checkNotNullParameter(wrapper, "$receiver");
        wrapper.setAnalyticsListener(new AnalyticsListenerImpl(this));
        return UnitValue.INSTANCE;
    }

    public AnalyticsListenerInstaller(ReportStore reportStore) {
        super(1);
        this.analytics = reportStore;
    }
}
