/*
 * Assembles the carousel's parts from a CarouselComponent. It picks a back-press handler, then
 * fills four provider slots: view stub, lenses stream, session and router. Each slot is built at
 * most once with CarouselModule under a lock on its placeholder. The handler and the four
 * providers are combined by rm.a and wrapped with LensObservables.of.
 */
package app.lens;

import java.util.concurrent.Callable;

public final class CarouselStateCallable<V> implements Callable {
    public final AbstractCarouselPresenter owner;

    public CarouselStateCallable(AbstractCarouselPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        CarouselComponent component = (CarouselComponent) this.owner;
        AbstractCarouselUseCase carouselUseCase = component.getCarouselSource();
        AbstractCarouselVisibilityInteractor backPressInteractor = component.cameraSource;
        boolean inAppMode = component.isInAppMode;
        boolean previewMode = component.isPreviewMode;
        ol5.i(carouselUseCase, "carouselUseCase");
        ol5.i(backPressInteractor, "backPressInteractor");
        Object backPressHandler;
        // A dedicated CarouselBackPressHandler is built only outside both in-app and preview mode;
        // in either of those modes the shared SharedHolder2 instance is used instead.
        if (!inAppMode && !previewMode) {
            backPressHandler = new CarouselBackPressHandler(carouselUseCase, backPressInteractor);
        } else {
            backPressHandler = SharedHolder2.shared;
        }

        // Each provider is created once, with double-checked locking on its cache slot.
        Object cached = component.viewStubCache;
        Object fresh;
        // A tr3 value in the slot means the provider has not been built yet. The lock is taken on
        // that placeholder object, and the slot is read again inside the lock, so a thread that
        // lost the race picks up the instance another thread stored instead of building a second
        // one.
        if (cached instanceof tr3) {
            synchronized (cached) {
                fresh = component.viewStubCache;
                if (fresh instanceof tr3) {
                    fresh = CarouselModule.provideViewStub(component, component.layoutConfiguration, component.viewProvider, component.lensIconFactory, component.isStatusBarVisible);
                    // The new provider goes back into the slot through xf3.a, together with the
                    // placeholder it replaces. Later calls then find a non-tr3 value and skip the
                    // lock altogether.
                    component.viewStubCache = xf3.a(component.viewStubCache, fresh);
                }

                cached = fresh;
            }
        }

        n00 viewStubProvider = (n00) cached;
        cached = component.lensesStreamCache;
        // Same build-once pattern as the view stub slot. Its inputs include
        // component.viewStubProvider, which is a different field from the viewStubCache slot
        // filled above.
        if (cached instanceof tr3) {
            synchronized (cached) {
                fresh = component.lensesStreamCache;
                if (fresh instanceof tr3) {
                    fresh = CarouselModule.provideLensesStream(component, component.layoutConfiguration, component.viewStubProvider, component.viewProvider);
                    component.lensesStreamCache = xf3.a(component.lensesStreamCache, fresh);
                }

                cached = fresh;
            }
        }

        n00 lensesStreamProvider = (n00) cached;
        cached = component.sessionCache;
        if (cached instanceof tr3) {
            synchronized (cached) {
                fresh = component.sessionCache;
                if (fresh instanceof tr3) {
                    fresh = CarouselModule.provideSession(component, component.lensProvider, component.layoutConfiguration, component.viewProvider, component.isVisible);
                    component.sessionCache = xf3.a(component.sessionCache, fresh);
                }

                cached = fresh;
            }
        }

        n00 sessionProvider = (n00) cached;
        cached = component.routerCache;
        if (cached instanceof tr3) {
            synchronized (cached) {
                fresh = component.routerCache;
                if (fresh instanceof tr3) {
                    // The router depends on the component's modifiers, its view group provider and
                    // getScheduler3(), rather than on the layout inputs used by the other three
                    // providers.
                    fresh = CarouselModule.Companion.provideRouter(component, component.modifiers, component.getViewGroupProvider(), component.getScheduler3());
                    component.routerCache = xf3.a(component.routerCache, fresh);
                }

                cached = fresh;
            }
        }

        // The order passed to rm.a is fixed: handler, view stub, lenses stream, session, and then
        // the router taken straight from the last slot read.
        return LensObservables.of(com.belrorix.camerakit.internal.rm.a(backPressHandler, viewStubProvider, lensesStreamProvider, sessionProvider, (n00) cached));
    }
}
