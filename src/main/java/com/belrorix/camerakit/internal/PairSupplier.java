/*
 * On each call, reads the primary and secondary items from the results object afresh and combines
 * them with CollectionHelpers.pair, primary first.
 */
package com.belrorix.camerakit.internal;

import app.lens.CollectionHelpers;
import app.lens.ResultsBase;
import app.lens.ZeroArgFunction;

public final class PairSupplier extends LambdaBase implements ZeroArgFunction {
    public final ResultsBase source;

    @Override
    public Object invoke() {
        ResultsBase resultsBase = this.source;
        return CollectionHelpers.pair(resultsBase.getPrimaryItems(), resultsBase.getSecondaryItems());
    }

    public PairSupplier(ResultsBase results) {
        super(0);
        this.source = results;
    }
}
