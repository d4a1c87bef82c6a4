/*
 * Maps an AR bar event to the destination it leads to, with one branch per known event singleton.
 * The mapper is stateless and shared through INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseLayerCompat;
import app.lens.CreateMarker;
import app.lens.CreateState3;
import app.lens.DeactivateEvent;
import app.lens.DeactivatedDestination;
import app.lens.EmptyFallback;
import app.lens.LensesDestination;
import app.lens.NoneSentinel2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ReadyDestination;
import app.lens.ReadyMarker;
import app.lens.ScanTag2;

public final class ArEventMapper extends LambdaBase implements ParamFunction {
    public static final ArEventMapper INSTANCE = new ArEventMapper();

    public ArEventMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        BaseLayerCompat baseLayerCompat = (BaseLayerCompat) obj;
        Preconditions6.checkNotNullParameter(baseLayerCompat, "event");
        // Matching uses areEqual rather than identity, so an event only has to equal one of the
        // singletons.
        if (Preconditions6.areEqual(baseLayerCompat, EmptyFallback.INSTANCE)) {
            return LensesDestination.instance;
        } else if (Preconditions6.areEqual(baseLayerCompat, NoneSentinel2.INSTANCE)) {
            // This is the only branch that builds a new object per call, tagged with the presenter
            // name.
            return new ScanTag2("DefaultArBarPresenter");
        } else if (Preconditions6.areEqual(baseLayerCompat, ReadyMarker.INSTANCE)) {
            return ReadyDestination.INSTANCE;
        } else if (Preconditions6.areEqual(baseLayerCompat, CreateMarker.INSTANCE)) {
            return CreateState3.INSTANCE;
        } else if (Preconditions6.areEqual(baseLayerCompat, DeactivateEvent.INSTANCE)) {
            return DeactivatedDestination.INSTANCE;
        } else {
            // Any event outside the five handled singletons fails fast here instead of mapping to
            // a default.
            throw new UnknownResultException();
        }
    }
}
