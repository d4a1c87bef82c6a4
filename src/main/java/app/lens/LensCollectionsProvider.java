package app.lens;

import com.belrorix.camerakit.internal.CollectionsCtaProvider;
import com.belrorix.camerakit.internal.SupplierHolder;

public final class LensCollectionsProvider<T> implements ValueProvider4<T> {
    public final CameraLensComponent component;

    public LensCollectionsProvider(CameraLensComponent cameraLensComponent, int dataType) {
        this.component = cameraLensComponent;
    }

    @Override
    public final T get() {
        CameraLensComponent cameraLensComponent = component;
        Object obj = cameraLensComponent.pendingLoads;
        if (!(obj instanceof LazyUninitialized)) {
            return (T) obj;
        }
        synchronized (obj) {
            Object obj2 = cameraLensComponent.pendingLoads;
            if (obj2 instanceof LazyUninitialized) {
                EnabledSource enabledFlow = cameraLensComponent.getEnabledFlow();
                EventConverter useCase = cameraLensComponent.loaderFactory;
                Observable2<Boolean> hideSignal = cameraLensComponent.enabledSignal;
                LensMarker4 collectionRepository = cameraLensComponent.scheduler;
                LensListProvider2 lensRepository = cameraLensComponent.analytics;
                AnalyticsEventHandler analyticsEventHandler = cameraLensComponent.cache;
                Preconditions6.checkNotNullParameter(cameraLensComponent, "component");
                Preconditions6.checkNotNullParameter(enabledFlow, "lensCollectionsEnabled");
                Preconditions6.checkNotNullParameter(useCase, "cameraLensCollectionsUseCase");
                Preconditions6.checkNotNullParameter(hideSignal, "hideSignal");
                Preconditions6.checkNotNullParameter(collectionRepository, "lensCollectionRepository");
                Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
                Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
                CollectionsCtaProvider ctaProvider = new CollectionsCtaProvider(cameraLensComponent, collectionRepository, lensRepository, hideSignal, analyticsEventHandler, useCase);
                Preconditions6.checkNotNullParameter(enabledFlow, "seed");
                Preconditions6.checkNotNullParameter(ctaProvider, "supplier");
                SupplierHolder supplier = new SupplierHolder(ctaProvider);
                Preconditions6.checkNotNullParameter(enabledFlow, "seed");
                Preconditions6.checkNotNullParameter(supplier, "supplier");
                LazyViewStubProvider provider = new LazyViewStubProvider<>(enabledFlow, supplier);
                cameraLensComponent.pendingLoads = ScopedProvider.checkRecursiveResult(cameraLensComponent.pendingLoads, provider);
                obj2 = provider;
            }
            return (T) obj2;
        }
    }
}
