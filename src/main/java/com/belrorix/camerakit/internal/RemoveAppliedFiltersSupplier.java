/*
 * Supplies a ScheduledDelegate that wraps a new LensStatsCollector. The collector is built from
 * the session manager's lens core, two true flags, a fixed label, Boolean.FALSE and this supplier
 * itself. The same supplier is also passed to the delegate, so both objects refer back to it.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensSessionManager;
import app.lens.LensStatsCollector;
import app.lens.ObjectSupplier;
import app.lens.ScheduledDelegate;

public final class RemoveAppliedFiltersSupplier extends LambdaBase implements ObjectSupplier {

    public final LensSessionManager sessionManager;

    public RemoveAppliedFiltersSupplier(LensSessionManager sessionManager) {
        super(0);
        this.sessionManager = sessionManager;
    }

    @Override
    public Object get() {
        Object obj;
        ObjectSupplier supplier = this;
        LensStatsCollector collector = new LensStatsCollector(this.sessionManager.lensCore, true, "DefaultFilterApplicator#removeAppliedFilters", true, Boolean.FALSE, supplier);
        collector.toString();
        obj = new ScheduledDelegate(collector, supplier);
        return obj;
    }
}
