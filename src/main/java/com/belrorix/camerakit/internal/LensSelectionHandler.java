/*
 * One-argument callback that casts its input to a lens and checks it with Preconditions6. It then
 * asks the owner's host lens selector to select it and sends a SelectedLensState built from the
 * lens id and LENS_SELECTED to the host's event consumer.
 */
package com.belrorix.camerakit.internal;

import app.lens.Lens2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SelectedLensState;
import app.lens.UnitValue;

public final class LensSelectionHandler extends LambdaBase implements ParamFunction {
    public final LensPickerController owner;

    public LensSelectionHandler(LensPickerController owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Lens2 lens = (Lens2) obj;
        Preconditions6.checkNotNull(lens, "lens");
        this.owner.host.getLensSelector().select(lens);
        this.owner.host.getEventConsumer().accept(new SelectedLensState(lens.id, DefaultDispatcher.LENS_SELECTED));
        return UnitValue.INSTANCE;
    }
}
