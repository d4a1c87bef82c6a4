/*
 * Holds three replaceable hooks: a request transform that starts as the identity transformer, a
 * handler built from a lambda created with this controller, and an observer built from a shared
 * lambda instance.
 */
package app.lens;

import com.belrorix.camerakit.internal.b35;
import com.belrorix.camerakit.internal.c35;

public final class ScreenController {
    public RequestTransform<FilterRequest, FilterRequest> callback = (RequestTransform<FilterRequest, FilterRequest>) (RequestTransform) IdentityTransformer3.INSTANCE;
    public LensConverter3 handler;
    public ScreenObserver observer;

    public ScreenController() {
        b35 handlerLambda = new b35(this);
        Preconditions6.checkNotNullParameter(handlerLambda, "lambda");
        this.handler = new FilterApplicatorMapper(handlerLambda);
        c35 observerLambda = c35.m;
        Preconditions6.checkNotNullParameter(observerLambda, "lambda");
        this.observer = new PresetProcessorMapper(observerLambda);
    }

    /**
     * Static accessor that reads the field on each call, so a reassigned callback is what callers
     * get.
     */
    public static final RequestTransform getCallback(ScreenController screenController) {
        return screenController.callback;
    }
}
