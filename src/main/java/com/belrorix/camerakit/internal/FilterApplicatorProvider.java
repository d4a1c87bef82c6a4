/*
 * On each invoke, builds a DefaultMultiFilterApplicator over the session manager's lens core and
 * wraps it in a PrehookSingleFactory. The session manager's lensCore is cast to LensEngine, so any
 * other type there fails with ClassCastException.
 */
package com.belrorix.camerakit.internal;

import app.lens.DefaultMultiFilterApplicator;
import app.lens.LensEngine;
import app.lens.LensSessionManager;
import app.lens.PrehookSingleFactory;
import app.lens.ProviderFunction;

public final class FilterApplicatorProvider extends Lambda implements ProviderFunction {
    public final LensSessionManager filters;

    public FilterApplicatorProvider(LensSessionManager filters) {
        super(0);
        this.filters = filters;
    }

    @Override
    public Object invoke() {
        // The label, both true flags and the default dispatcher are fixed. This provider is passed
        // as the last argument.
        DefaultMultiFilterApplicator applicator = new DefaultMultiFilterApplicator((LensEngine) this.filters.lensCore, true, "DefaultFilterApplicator#applyFilters", true, DefaultDispatcher.INSTANCE, this );
        applicator.toString();
        return new PrehookSingleFactory(applicator, this);
    }
}
