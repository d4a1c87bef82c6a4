package com.belrorix.camerakit.internal;

import app.lens.LensSession;
import app.lens.MediaUriMapper;
import app.lens.Observable2;
import lens.ValueSupplier;

/**
 * Skips the first emission of the session's attachment source and maps the rest.
 */
public final class SkipFirstEmission extends LambdaBase implements ValueSupplier {

    public final LensSession lensSession;

    public SkipFirstEmission(LensSession lensSession) {
        super(0);
        this.lensSession = lensSession;
    }

    @Override
    public Object invoke() {
        // The first emission is dropped. switchMap then discards the previous inner stream
        // whenever a new value arrives.
        return
            ((Observable2) lensSession.attachmentSource.getValue())
          .skip(1L)
          .switchMap(new MediaUriMapper<>(this));
    }
}
