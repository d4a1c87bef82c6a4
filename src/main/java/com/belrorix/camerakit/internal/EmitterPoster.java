/*
 * Callback run with a core manager wrapper: if the single emitter is still live, it computes the
 * client's result for the stored token and delivers it as the emitter's success value. The wrapper
 * argument is only null-checked and not otherwise used.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

public final class EmitterPoster extends LambdaBase implements app.lens.ParamFunction {
    public final app.lens.ConnectionEmitter state;
    public final app.lens.TypedMarker3 emitter;

    @Override
    public Object invoke(Object wrapper) {
        LSCoreManagerWrapper lensCoreWrapper = (LSCoreManagerWrapper) wrapper;

        app.lens.Preconditions6.checkNotNullParameter(
                lensCoreWrapper,
                "$this$postIfNotDisposed"
        );
        app.lens.TypedMarker3 singleEmitter = emitter;
        app.lens.Preconditions6.checkNotNullExpressionValue(
                singleEmitter,
                "emitter"
        );
        // Checking disposal first skips the process call entirely once nobody is listening.
        if (!((ValueEmitter) singleEmitter).isDisposed()) {
            ((ValueEmitter) emitter).onSuccess(state.client.process(state.token));
        }
        return app.lens.UnitValue.INSTANCE;
    }

    public EmitterPoster(app.lens.ConnectionEmitter connectionState, app.lens.TypedMarker3 typedMarker3) {
        super(1);
        this.state = connectionState;
        this.emitter = typedMarker3;
    }
}
