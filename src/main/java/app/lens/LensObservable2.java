/*
 * getObservable reads the BITMOJI_POPUP_ENABLED entry from the configuration repository and maps
 * it through EnabledViewMapper, and getScheduler subscribes to a new such stream and returns the
 * resulting kn6. The instance has to be a LensComponents whose configRepository is a
 * CarouselComponent, or the casts throw ClassCastException.
 */
package app.lens;

import com.belrorix.camerakit.internal.ne4;

import app.lens.kn6;
import app.lens.ol5;

public abstract class LensObservable2 implements ObservableSourceProvider {

    static {
        // Runs once when the class initializes; the created instance is discarded.
        new StaticInitTrigger();
    }

    @Override
    public Observable2<Object> getObservable() {
        Observable2 observable = ResolverFactory.createFrom(((CarouselComponent)((LensComponents) this).configRepository).getConfigurationRepository(), null, 1, null)
                .c(ne4.BITMOJI_POPUP_ENABLED).M(1L).x0(new EnabledViewMapper(this));
        ol5.g(observable, "configurationRepository.\u2026          }\n            }");
        return observable;
    }

    @Override
    public kn6 getScheduler() {
        // Each call builds and subscribes to a new stream from getObservable.
        kn6 disposable = this.getObservable().z0();
        ol5.g(disposable, "observe().subscribe()");
        return disposable;
    }
}
