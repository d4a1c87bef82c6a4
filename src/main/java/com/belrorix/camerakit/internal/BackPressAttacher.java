/*
 * No-argument thunk that sends a `DeactivateEvent2` labelled "AttachBackPressInteractorToCarousel"
 * to the back-press consumer reached through the carousel's owner engine component, then returns
 * `Boolean.TRUE`.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActivationMapper;
import app.lens.DeactivateEvent2;
import app.lens.ThunkFunction;

public final class BackPressAttacher extends LambdaBase implements ThunkFunction {

    public final ActivationMapper carousel;

    public BackPressAttacher(ActivationMapper carousel) {
        super(0);
        this.carousel = carousel;
    }

    @Override
    public Object create() {
        this.carousel.owner.engine.component.backPress().accept(new DeactivateEvent2("AttachBackPressInteractorToCarousel"));
        return Boolean.TRUE;
    }
}
