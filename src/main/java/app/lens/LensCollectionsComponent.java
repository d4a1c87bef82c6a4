/*
 * Builds, on first use, two camera attachments for lens collections: a call-to-action attachment
 * cached in the component's lensUpdates field, and a close-button attachment cached in errorState.
 * Each field starts out holding a LazyUninitialized placeholder and is filled under a lock on that
 * placeholder, so concurrent callers build each attachment at most once. Each attachment is an
 * AttachableCameraBuilder pairing the camera use case with a seeded supplier and the IO scheduler,
 * or SharedHolder2.shared when the layout gives no view stub for it. getObservable merges the two,
 * and subscribe subscribes to that merged stream.
 */
package app.lens;

import android.view.ViewStub;

import com.belrorix.camerakit.internal.rm;
import com.belrorix.camerakit.internal.u74;
import com.belrorix.camerakit.internal.vp1;
import com.belrorix.camerakit.internal.zp1;

public abstract class LensCollectionsComponent implements
        ContextProvider, ActionMarker2, ObservableSourceProvider {
    static {
        new PlaceholderHolder4();
    }

    /**
     * Needs this object to be a CameraLensComponent whose parentComponent is a CameraComponent;
     * any other type fails its cast.
     */
    @Override
    public ObservableStream<Object> getObservable() {
        CameraLensComponent component = (CameraLensComponent) this;
        Object lensUpdates = component.lensUpdates;
        Object ctaAttachment = lensUpdates;
        if (lensUpdates instanceof LazyUninitialized) {
            // Double-checked lazy creation of the collections CTA attachment.
            synchronized (lensUpdates) {
                Object currentCta = component.lensUpdates;
                // Checked again under the lock, so a thread that waited while another thread built
                // the attachment reuses that result.
                if (currentCta instanceof LazyUninitialized) {
                    LensEventSource6 cameraUseCase = ((CameraComponent) component
                    .parentComponent).cameraUseCase();
                    LayoutConfiguration layoutConfiguration = component.configProvider;
                    ValueProvider4 ctaBuilder = component.lensCollectionSource;
                    // The CTA builder provider is also made on first need and kept on the
                    // component; this happens under the CTA lock.
                    if (ctaBuilder == null) {
                        ctaBuilder = new LensCollectionsProvider<>(component, 0);
                        component.lensCollectionSource = ctaBuilder;
                    }
                    ValueProvider4 collectionsCtaBuilder = ctaBuilder;
                    SourceStream loadingFlow = component.getLoadingFlow();
                    QualifiedSchedulers collectionsComponent = component.getCollectionsComponent();
                    Preconditions6.checkParameterNotNull(cameraUseCase, "cameraUseCase");
                    Preconditions6.checkParameterNotNull(layoutConfiguration, "layoutConfiguration");
                    Preconditions6.checkParameterNotNull(collectionsCtaBuilder, "collectionsCtaBuilder");
                    Preconditions6.checkParameterNotNull(loadingFlow, "lensCollectionsCtaConfiguration");
                    Preconditions6.checkParameterNotNull(collectionsComponent, "qualifiedSchedulers");
                    ObservableStream<ViewStub> ctaViewStub = layoutConfiguration.collectionsCtaViewStub;
                    // Without a CTA view stub in the layout configuration, the shared fallback is
                    // used in place of a builder.
                    if (ctaViewStub != null) {
                        // The seed is loadingFlow mapped through IsVerticalMapper.
                        MappedSource2 seed = new MappedSource2(loadingFlow, IsVerticalMapper.INSTANCE);
                        Preconditions6.checkExpressionNotNull(seed, "lensCollectionsCtaConfig…ERTICAL\n                }");
                        vp1 ctaSupplier =
                                new vp1(ctaViewStub, loadingFlow, cameraUseCase,
                                        collectionsCtaBuilder, collectionsComponent);
                        Preconditions6.checkParameterNotNull(seed, "seed");
                        Preconditions6.checkParameterNotNull(ctaSupplier, "supplier");
                        u74 supplier = new u74(ctaSupplier);
                        Preconditions6.checkParameterNotNull(seed, "seed");
                        Preconditions6.checkParameterNotNull(supplier, "supplier");
                        SeedSupplier seedSupplier = new SeedSupplier(seed, supplier);
                        WorkScheduler ioScheduler = collectionsComponent.provideIo();
                        currentCta = new AttachableCameraBuilder(cameraUseCase, seedSupplier, ioScheduler);
                    } else {
                        currentCta = SharedHolder2.shared;
                    }
                    // The new value is routed through ScopedProvider.checkRecursiveResult before
                    // it replaces the placeholder, and the local value is the one returned.
                    component.lensUpdates = ScopedProvider.checkRecursiveResult(component.lensUpdates,
                     currentCta);
                }
                ctaAttachment = currentCta;
            }
        }
        // Both the built attachment and the shared fallback must be CameraAttachable for this cast
        // to succeed.
        CameraAttachable ctaAttachable = (CameraAttachable) ctaAttachment;
        Object errorState = component.errorState;
        Object closeAttachment = errorState;
        if (errorState instanceof LazyUninitialized) {
            // Double-checked lazy creation of the close button attachment.
            synchronized (errorState) {
                Object currentClose = component.errorState;
                if (currentClose instanceof LazyUninitialized) {
                    LensEventSource6 closeCameraUseCase = ((CameraComponent)
                    component.parentComponent).cameraUseCase();
                    LayoutConfiguration closeLayoutConfiguration = component.configProvider;
                    SourceStream enabledFlow = component.getEnabledFlow();
                    // The close supplier receives both hideSignal and visibleSignal and the loader
                    // factory; its seed is enabledFlow itself, with no mapping.
                    ObservableStream<Boolean> hideSignal = component.hideSignal;
                    ObservableStream<Boolean> visibleSignal = component.visibleSignal;
                    EventConverter collectionsUseCase = component.loaderFactory;
                    QualifiedSchedulers closeSchedulers = component.getCollectionsComponent();
                    Preconditions6.checkParameterNotNull(component, "component");
                    Preconditions6.checkParameterNotNull(closeCameraUseCase, "cameraUseCase");
                    Preconditions6.checkParameterNotNull(closeLayoutConfiguration, "layoutConfiguration");
                    Preconditions6.checkParameterNotNull(enabledFlow, "lensCollectionsEnabled");
                    Preconditions6.checkParameterNotNull(hideSignal, "translucentHolderSignal");
                    Preconditions6.checkParameterNotNull(visibleSignal, "hideSignal");
                    Preconditions6.checkParameterNotNull(collectionsUseCase, "cameraLensCollectionsUseCase");
                    Preconditions6.checkParameterNotNull(closeSchedulers, "qualifiedSchedulers");
                    ObservableStream<ViewStub> closeViewStub = closeLayoutConfiguration.closeButtonViewStub;
                    // As with the CTA, a missing close-button view stub selects the shared
                    // fallback.
                    if (closeViewStub != null) {
                        zp1 closeSupplier =
                                new zp1(closeViewStub, enabledFlow,
                                        component, hideSignal, visibleSignal, collectionsUseCase,
                                        closeCameraUseCase, closeSchedulers);
                        Preconditions6.checkParameterNotNull(enabledFlow, "seed");
                        Preconditions6.checkParameterNotNull(closeSupplier, "supplier");
                        u74 closeLazySupplier = new u74(closeSupplier);
                        Preconditions6.checkParameterNotNull(enabledFlow, "seed");
                        Preconditions6.checkParameterNotNull(closeLazySupplier, "supplier");
                        SeedSupplier closeSeedSupplier = new SeedSupplier(enabledFlow, closeLazySupplier);
                        WorkScheduler closeIoScheduler = closeSchedulers.provideIo();
                        currentClose =
                        new AttachableCameraBuilder(closeCameraUseCase, closeSeedSupplier,
                        closeIoScheduler);
                    } else {
                        currentClose = SharedHolder2.shared;
                    }
                    component.errorState = ScopedProvider.checkRecursiveResult(component.errorState, currentClose);
                }
                closeAttachment = currentClose;
            }
        }
        // Each call makes a new merged stream, but the two attachments inside it are the cached
        // ones.
        return ObservableMerge.merge(rm.a(ctaAttachable, (CameraAttachable) closeAttachment));
    }

    @Override
    public StreamHandle subscribe() {
        // Every call subscribes again through getObservable; repeated calls share the attachments
        // but not the subscription.
        StreamHandle handle = getObservable().subscribe();
        Preconditions6.checkExpressionNotNull(handle, "observe().subscribe()");
        return handle;
    }
}
