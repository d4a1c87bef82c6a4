package app.lens;

import app.lens.eb_2;
import app.lens.kn6;
import app.lens.ol5;
import app.lens.tr3;
import app.lens.ty6;
import app.lens.xf3;

public abstract class CtaComponentBase implements ObservableSourceProvider {

    @Override
    public kn6 getScheduler() {
        kn6 subscribe = getObservable().z0();
        ol5.g(subscribe, "observe().subscribe()");
        return subscribe;
    }

    @Override
    public ty6<Object> getObservable() {
        LazyLensComponents lazyLensComponents = (LazyLensComponents) this;
        Object cached = lazyLensComponents.flowHolder;
        if (cached instanceof tr3) {
            synchronized (cached) {
                Object current = lazyLensComponents.flowHolder;
                if (current instanceof tr3) {
                    ty6<CtaView> lensStream = lazyLensComponents.lensStream;
                    FeatureStore lensRepository = lazyLensComponents.getLensRepository();
                    eb_2<CtaViewModel, CtaViewModel> lensStateStore = lazyLensComponents.getLensStateStore();
                    QualifiedSchedulers qualifiedSchedulers = lazyLensComponents.getQualifiedSchedulers();
                    ol5.i(lensStream, "ctaViewProvider");
                    ol5.i(lensRepository, "ctaUseCase");
                    ol5.i(lensStateStore, "viewModelTransformer");
                    ol5.i(qualifiedSchedulers, "qualifiedSchedulers");
                    CtaBinder ctaBinder = new CtaBinder(lensStream, lensRepository, lensStateStore, qualifiedSchedulers);
                    lazyLensComponents.flowHolder = xf3.a(lazyLensComponents.flowHolder, ctaBinder);
                    current = ctaBinder;
                }
                cached = current;
            }
        }
        CtaBinder binder = (CtaBinder) (CtaViewBinder) cached;
        binder.getClass();
        return ObservableFactory.fromSource(binder);
    }
}
