/*
 * Exposes itself as an observable through ObservableFactory. getScheduler subscribes to the camera
 * use case's outputs with a ResultFilter side effect, which is given this handler. It returns the
 * subscription so the caller can dispose it. The view stream and gesture detector factory are
 * stored as fields for collaborators that receive this instance.
 */
package app.lens;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

public final class GestureHandler2 implements LensSource {

    public final Observable2<View> view;
    public final LensEventSource6 cameraUseCase;
    public final BiFactory<Context, GestureDetector.OnGestureListener, GestureDetector> gestureDetectorFactory;

    @Override
    public Observable2<Object> getObservable() {
        return ObservableFactory.fromSource(this);
    }

    @Override
    public DisposeHandle getScheduler() {
        // The work happens in the doOnNext callback. subscribe() with no consumer only keeps the
        // chain running until it is disposed.
        DisposeHandle subscription = this.cameraUseCase.outputs().doOnNext(
                new ResultFilter<>(this)).subscribe();
        Preconditions6.checkNotNullExpressionValue(subscription, "cameraUseCase.outputs\n  \u2026            }.subscribe()");
        return subscription;
    }

    public GestureHandler2(Observable2<View> view,
                           LensEventSource6 cameraUseCase,
                           BiFactory<? super Context, ? super GestureDetector.OnGestureListener, ? extends GestureDetector> gestureDetectorFactory) {
        Preconditions6.checkNotNullParameter(view, "view");
        Preconditions6.checkNotNullParameter(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNullParameter(gestureDetectorFactory, "gestureDetectorFactory");
        this.view = view;
        this.cameraUseCase = cameraUseCase;
        // The wildcard factory is cast to exact type arguments, so callers can pass any compatible
        // factory while this class holds one signature.
        this.gestureDetectorFactory = (BiFactory<Context, GestureDetector.OnGestureListener, GestureDetector>) gestureDetectorFactory;
    }
}
